/*
 * Checks whether a named asset exists by opening it through the context's asset manager and
 * closing the stream, treating any IOException as absent.
 */
package app.crashlytics;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetChecker {
    public final Context context;
    /**
     * The constructor leaves this null.
     */
    public DateFieldRef cache;

    public AssetChecker(Context context) {
        this.context = context;
        this.cache = null;
    }

    // Returns whether the asset at the given path can be opened.
    public static boolean _access$400(AssetChecker checker, String path) {
        Context context = checker.context;
        AssetManager assets = context.getAssets();
        boolean exists = false;
        if (assets != null) {
            try {
                InputStream stream = context.getAssets().open(path);
                if (stream != null) {
                    stream.close();
                }
                // Reached only when open did not throw, so a null stream still counts as present.
                exists = true;
            } catch (IOException e) {
            }
        }
        return exists;
    }
}
