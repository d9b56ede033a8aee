/*
 * Holds process-wide mutable static fields: a callback, an error code, a selected id, a pending
 * Uri and a PhotoUriStore built once at class load.
 */
package app.ui;

import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.media.PhotoUriStore;

public abstract class SharedState {
    public static Function0<Unit> callback;
    public static final PhotoUriStore sentinel;
    public static int lastErrorCode;
    public static Integer selectedId;
    public static Uri pendingUri;

    static {
        sentinel = new PhotoUriStore(2);
    }
}
