package logging

import com.datadog.android.api.InternalLogger

// Every logger instance is backed by Datadog's InternalLogger.
internal fun InternalLogger.log(
    context: InternalLogger.Level,
    datum: InternalLogger.Target,
    message: () -> String,
    throwable: Throwable? = null,
    forceLog: Boolean = false,
    attributes: Map<String, *>? = null,
) {
    (this as InternalLogger).log(context, datum, message, throwable, forceLog, attributes)
}

/**
 * Same as the datum overload but takes a list of targets.
 */
internal fun InternalLogger.log(
    context: InternalLogger.Level,
    items: List<InternalLogger.Target>,
    message: () -> String,
    throwable: Throwable? = null,
    forceLog: Boolean = false,
    attributes: Map<String, *>? = null,
) {
    (this as InternalLogger).log(context, items, message, throwable, forceLog, attributes)
}
