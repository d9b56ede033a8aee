/*
 * Each call formats a message naming the event's canonical class name, with Locale.US keeping the
 * text the same on every device locale.
 */
package rum.feature

import java.util.Locale

internal class UnsupportedEventMessage(private val event: Any) : () -> Any {
    override fun invoke(): Any = String.format(
        Locale.US,
        "RUM feature receive an event of unsupported type=%s.",
        event.javaClass.canonicalName
    )
}
