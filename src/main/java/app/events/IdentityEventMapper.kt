/*
 * Returns each event unchanged; any two instances compare equal and share hash 0, so they are
 * interchangeable.
 */
package app.events

import com.datadog.android.event.EventMapper

class IdentityEventMapper : EventMapper<Any> {
    override fun map(
        event: Any
    ): Any {
        return event
    }

    override fun equals(
        other: Any?
    ): Boolean {
        return other is IdentityEventMapper
    }

    override fun hashCode(): Int {
        return 0
    }
}
