package app.telemetry3

import java.util.Locale

/**
 * Message used when an event receiver is added for a feature that is not registered.
 */
internal class EventReceiverMissingMessage(private val featureName: String) : () -> String {
    override fun invoke(): String {
        val locale = Locale.US
        // Formatted with Locale.US so the message does not change with the device locale;
        // featureName fills the single %s.
        return String.format(locale,
            "Cannot add event receiver for feature \"%s\", it is not registered.", featureName)
    }
}
