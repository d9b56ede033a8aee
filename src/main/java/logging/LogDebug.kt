package logging

import android.util.Log

/**
 * Logs [message] at debug level, tagged with [tag] when it is a String, else with the simple name
 * of its class.
 */
fun logDebug(tag: Any, message: String) {
    Log.d(if (tag is String) tag else tag.javaClass.simpleName, message)
}
