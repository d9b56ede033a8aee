/*
 * Resolves a drawable by resource id for a context through AppCompat's shared
 * ResourceManagerInternal.
 */
package app.ui.screens;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class ResourceDrawables {

    public static Drawable getDrawable(Context c, int resId) {
        return androidx.appcompat.widget.ResourceManagerInternal.get().getDrawable(c, resId);
    }
}
