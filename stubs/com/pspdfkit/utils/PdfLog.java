// Stand-in for the PSPDFKit SDK's logger com.pspdfkit.utils.PdfLog: writes to android.util.Log.
package com.pspdfkit.utils;

import android.util.Log;
import kotlin.jvm.functions.Function0;

/**
 * Writes straight to android.util.Log. A null message becomes empty, and String.format runs only
 * when arguments are given.
 */
public final class PdfLog {
    private PdfLog() {}

    private static String format(String message, Object... args) {
        if (message == null) return "";
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    public static void v(String tag, String message, Object... args) { Log.v(tag, format(message, args)); }
    public static void v(String tag, Function0<String> message) { Log.v(tag, message.invoke()); }
    public static void d(String tag, String message, Object... args) { Log.d(tag, format(message, args)); }
    public static void d(String tag, Throwable t, String message, Object... args) { Log.d(tag, format(message, args), t); }
    public static void i(String tag, String message, Object... args) { Log.i(tag, format(message, args)); }
    public static void i(String tag, Throwable t, String message, Object... args) { Log.i(tag, format(message, args), t); }
    public static void w(String tag, String message, Object... args) { Log.w(tag, format(message, args)); }
    public static void w(String tag, Throwable t, String message, Object... args) { Log.w(tag, format(message, args), t); }
    public static void e(String tag, String message, Object... args) { Log.e(tag, format(message, args)); }
    public static void e(String tag, Throwable t, String message, Object... args) { Log.e(tag, format(message, args), t); }
}
