/*
 * Static one-line wrappers over newer Android platform calls, covering back-callback registration,
 * package-manager flag objects, typed Parcel reads, cursor update requests and text layout
 * building.
 */
package app.crashlytics;

import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.net.Uri;
import android.os.Parcel;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.y_2;

import com.pspdfkit.internal.annotations.ParceledAnnotation;

public abstract class PlatformCompat {
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, y_2 callback) {
        // Priority 1000000 is the platform's PRIORITY_OVERLAY, so this callback is asked before
        // callbacks registered at default priority.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        // 128 is PackageManager.GET_META_DATA, so application info fetched with these flags
        // includes the meta-data bundle.
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        // Zero means no extra query flags.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static Object readParcelableObject(Parcel p, ClassLoader loader) {
        // Uses the typed overload, which takes the expected class alongside the loader.
        return p.readParcelable(loader, ParceledAnnotation.class);
    }

    public static Object readUriParcelable(Parcel p, ClassLoader loader) {
        return p.readParcelable(loader, Uri.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static void requestCursorUpdates(InputConnection inputConnection) {
        inputConnection.requestCursorUpdates(0, 0);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // Passes true for useFallbackLineSpacing and no metrics to reuse; the result is a new
        // Metrics when the text is boring, or null when it is not.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment align, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The platform constructor takes ellipsize and ellipsizedWidth before
        // useFallbackLineSpacing, so the arguments are reordered from this method's signature;
        // their types differ, so a wrong order fails to compile.
        return new BoringLayout(text, paint, width, align, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }
}
