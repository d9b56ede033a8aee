package logging

import logger.LogHandler

// Every logger instance is backed by LogHandler.
internal fun BaseRealm.log(
    context: RealmObjectContext,
    datum: ProductionDatum,
    message: () -> Any,
    throwable: Throwable? = null,
    forceLog: Boolean = false,
    attributes: Map<String, *>? = null,
) {
    (this as LogHandler).b(context, datum, message, throwable, forceLog, attributes)
}

/**
 * Same as the datum overload but takes a list; the cast throws ClassCastException if this realm is
 * not a LogHandler.
 */
internal fun BaseRealm.log(
    context: RealmObjectContext,
    items: List<Any>,
    message: () -> Any,
    throwable: Throwable? = null,
    forceLog: Boolean = false,
    attributes: Map<String, *>? = null,
) {
    (this as LogHandler).a(context, items, message, throwable, forceLog, attributes)
}
