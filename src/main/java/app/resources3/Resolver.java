/*
 * Contract that takes a Context, package name and IdResolver, reporting outcomes as
 * ResolutionCounts.
 */
package app.resources3;

import android.content.Context;

public abstract interface Resolver {

    public abstract ResolutionCounts resolve(Context context, String packageName, IdResolver idResolver);
}
