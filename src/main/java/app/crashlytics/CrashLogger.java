/*
 * Writes messages under one fixed tag through android.util.Log, each gated by a level check.
 */
package app.crashlytics;

import android.util.Log;

public final class CrashLogger {
    public static final CrashLogger instance = new CrashLogger();

    public final void logDebug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }

    }

    public final void logVerbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

    }

    public final void logWarning(String message, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }

    }

    public final boolean isLoggable(int level) {
        // Levels 4 (INFO) and above always pass, so warnings (5) are always written, while debug
        // (3) and verbose (2) depend on the tag's loggable setting.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }
}
