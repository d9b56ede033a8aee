package data.writer

import logging.InternalLogger
import model.Event
import serialization.Serializer
import storage.EventType
import app.multiplex.MultiRoleHolder
import storage.RawEvent
import storage.Writer
import util.serializeOrNull

internal class EventWriter(
    private val serializer: Serializer<Event>,
    private val internalLogger: InternalLogger
) : MultiRoleHolder<Event> {

    override fun write(writer: Writer, element: Event, eventType: EventType): Boolean {
        // When serialization fails, false is returned and the writer is never touched.
        val bytes = serializer.serializeOrNull(element, internalLogger)
        if (bytes == null) return false
        // Only the write is locked, so concurrent callers on this instance never interleave
        // writes, and serialization stays outside the lock.
        val result = synchronized(this) {
            writer.write(RawEvent(bytes), eventType)
        }
        return result
    }
}
