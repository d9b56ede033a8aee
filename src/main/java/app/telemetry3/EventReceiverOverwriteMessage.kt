package app.telemetry3

import formatting.TimeFormats
import java.util.Locale

/**
 * Message used when an existing event receiver of a feature is replaced.
 */
internal class EventReceiverOverwriteMessage(private val featureName: String) : () -> String {
    override fun invoke(): String {
        val locale = Locale.US
        // Uses Locale.US so the text is the same on every device; featureName fills %s.
        return TimeFormats.format(arrayOf<Any?>(featureName), 1, locale,
            "Feature \"%s\" already has event receiver registered, overwriting it.",
            "format(locale, this, *args)")
    }
}
