package app.ui2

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
    logger: p4.e_2
) {
    var cause: Throwable? = throwable
    // A future that is not done is skipped, so get() never blocks here.
    if (cause == null && future is Future<*> && future.isDone) {
        try {
            future.get()
        } catch (e: CancellationException) {
            cause = e
        } catch (e: ExecutionException) {
            // Logs the underlying failure rather than the ExecutionException wrapper.
            cause = e.cause
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that catching InterruptedException cleared; cause stays
            // null, so nothing else is logged.
            try {
                Thread.currentThread().interrupt()
            } catch (e2: SecurityException) {
                logger.log(p4.c_2.ERROR, p4.d_2.MAINTAINER, S4.l_2.c, e2)
            }
        }
    }
    if (cause != null) {
        logger.log(
            p4.c_2.ERROR,
            pa.y_2.h(p4.d_2.USER, p4.d_2.TELEMETRY),
            S4.m_2.c,
            cause
        )
    }
}
