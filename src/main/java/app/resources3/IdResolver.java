/*
 * Contract for turning a name into an integer id within a Context, with or without a required
 * flag.
 */
package app.resources3;

import android.content.Context;

public abstract interface IdResolver {

    public abstract int resolveId(Context context, String name, boolean required);

    public abstract int resolveIdOrDefault(Context context, String name);
}
