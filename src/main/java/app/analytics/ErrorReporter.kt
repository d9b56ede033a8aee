package app.analytics

import java.util.Locale
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.firebase.crashlytics.setCustomKeys
import com.datadog.android.log.Logger

/**
 * Class to report any runtime errors
 */
object ErrorReporter {
    /**
     * When null, only this reporter is skipped; Crashlytics is still called.
     */
    var logger: Logger? = null

    /**
     * Logs the inputted message and throwable, to the firebase crash reporting
     * @param e The throwable to be recorded
     * @param key The key handlers to be assigned, to the exception.
     */
    fun reportException(m: String?, e: Throwable, key: (KeyValueBuilder.() -> Unit)? = null) {
        // A null tag falls back to "No Log Tag" for both logcat and the crash reporter.
        Log.e(m ?: "No Log Tag", "Reporting exception", e)
        logger?.e(m ?: "No Log Tag", e)
        // Keys are set before recordException so they attach to this report; they stay set for
        // later reports too.
        key?.let { data ->
            FirebaseCrashlytics.getInstance().setCustomKeys(data)
        }
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * Sets the keys to be attached to any exceptions, or reports, thereafter
     * @param key The key to be attached
     * @param value the value to be setted with the key
     */
    fun setKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    fun report(m: String?, e: Throwable, key: (KeyValueBuilder.() -> Unit)? = null) = reportException(m, e, key)

    fun setCustomKey(key: String, value: String) = setKey(key, value)

    fun clearKey(key: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, "")
    }

    /**
     * Logs the inputted text, on the firebase crash reporter
     */
    fun log(m: String?, message: String) {
        Log.d(m ?: "No Log Tag", message)
        // A null m still prints, as "null: " before the message.
        logger?.d("$m: $message")
        FirebaseCrashlytics.getInstance().log("$m: $message")
    }

    /**
     * Sets the user for firebase crash reporting
     */
    fun setUser(name: String, id: Int, organization: String, deviceId: String) {
        FirebaseCrashlytics.getInstance().run {
            setUserId(id.toString())
        }
        FirebaseCrashlytics.getInstance().setCustomKeys { key("User Name", name); key("Organization", organization); key("Device ID", deviceId); key("Locale", Locale.getDefault().displayName) }
    }
}
