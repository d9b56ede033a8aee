/*
 * Serializes a log event to bytes and appends it to the given batch as a raw event with no
 * metadata, returning whether the batch accepted it. Only the batch write is synchronized on this
 * writer, so serialization runs outside the lock.
 */
package data.writer

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.storage.DataWriter
import com.datadog.android.api.storage.EventBatchWriter
import com.datadog.android.api.storage.EventType
import com.datadog.android.api.storage.RawBatchEvent
import com.datadog.android.core.persistence.Serializer
import com.datadog.android.core.persistence.serializeToByteArray
import com.datadog.android.log.model.LogEvent

internal class EventWriter(
    private val serializer: Serializer<LogEvent>,
    private val internalLogger: InternalLogger
) : DataWriter<LogEvent> {

    override fun write(writer: EventBatchWriter, element: LogEvent, eventType: EventType): Boolean {
        val bytes = serializer.serializeToByteArray(element, internalLogger)
        // When serialization yields null, the batch is left untouched and false is returned.
        if (bytes == null) return false
        val result = synchronized(this) {
            writer.write(RawBatchEvent(bytes), null, eventType)
        }
        return result
    }
}
