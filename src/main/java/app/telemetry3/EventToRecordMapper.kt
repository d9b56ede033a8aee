package app.telemetry3

import events.RawEvent
import logging.LogHandler

/**
 * Wraps a raw event in a [LogHandler], leaving its other options at their defaults.
 */
internal object EventToRecordMapper : (RawEvent) -> LogHandler {
    /**
     * Each call builds a new LogHandler, and nothing is kept between events.
     */
    override fun invoke(event: RawEvent): LogHandler {
        return LogHandler(event)
    }
}
