package app.telemetry3

import java.util.Locale

/**
 * Message used when an existing event receiver of a feature is replaced.
 */
internal class EventReceiverOverwriteMessage(private val featureName: String) : () -> String {
    override fun invoke(): String {
        val locale = Locale.US
        // Uses Locale.US so the text is the same on every device; featureName fills %s.
        return String.format(locale,
            "Feature \"%s\" already has event receiver registered, overwriting it.", featureName)
    }
}
