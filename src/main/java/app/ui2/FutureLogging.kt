/*
 * Picks one failure cause for a task and logs it: an explicit throwable wins, otherwise a finished
 * future's outcome is read, and nothing is logged when no cause turns up.
 */
package app.ui2

import com.datadog.android.api.InternalLogger
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Logs the given throwable, or the failure of a finished future when none is
 * given, as an error for the user and telemetry targets.
 */
fun logFutureFailure(
    future: Runnable?,
    throwable: Throwable?,
    logger: InternalLogger
) {
    var cause: Throwable? = throwable
    // isDone means get() returns at once; a pending future or a runnable that is not a Future
    // yields no cause.
    if (cause == null && future is Future<*> && future.isDone) {
        try {
            future.get()
        } catch (e: CancellationException) {
            cause = e
        } catch (e: ExecutionException) {
            // Unwraps to the task's own exception; a null inner cause means nothing is logged.
            cause = e.cause
        } catch (e: InterruptedException) {
            try {
                // Sets the interrupt flag again, since the exception cleared it, and leaves cause
                // null.
                Thread.currentThread().interrupt()
            } catch (e2: SecurityException) {
                logger.log(
                    InternalLogger.Level.ERROR,
                    InternalLogger.Target.MAINTAINER,
                    { "Thread was unable to set its own interrupted state" },
                    e2
                )
            }
        }
    }
    if (cause != null) {
        logger.log(
            InternalLogger.Level.ERROR,
            listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
            { "Uncaught exception during the task execution" },
            cause
        )
    }
}
