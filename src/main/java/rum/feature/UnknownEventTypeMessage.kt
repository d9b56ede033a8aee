/*
 * Each call formats a message quoting the event's "type" entry; the event must be a Map, or the
 * cast fails.
 */
package rum.feature

import java.util.Locale

internal class UnknownEventTypeMessage(private val event: Any) : () -> Any {
    override fun invoke(): Any = String.format(
        Locale.US,
        "RUM feature received an event with unknown value of \"type\" property=%s.",
        (event as Map<*, *>)["type"]
    )
}
