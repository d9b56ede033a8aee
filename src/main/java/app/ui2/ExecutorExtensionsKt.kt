/*
 * Hands a task to an executor while catching a RejectedExecutionException, which Java executors
 * throw once they have been shut down or are saturated, and logs it at error level to maintainer
 * and telemetry instead of letting it reach the caller. Any other exception still propagates. The
 * three functions differ only in the executor call used and the log message.
 */
package app.ui2

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import com.datadog.android.api.InternalLogger

fun Executor.executeSafely(
    operationName: String,
    internalLogger: InternalLogger,
    runnable: Runnable
) {
    try {
        execute(runnable)
    } catch (e: RejectedExecutionException) {
        // The message is passed as a lambda, so the string is only built if the logger invokes it;
        // the exception is attached for its stack trace.
        internalLogger.log(
            InternalLogger.Level.ERROR,
            listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
            { "Task $operationName was rejected by the executor" },
            e
        )
    }
}

fun ScheduledExecutorService.scheduleSafely(
    operationName: String,
    delay: Long,
    unit: TimeUnit,
    internalLogger: InternalLogger,
    runnable: Runnable
) {
    try {
        // The returned ScheduledFuture is dropped, so a task scheduled this way cannot be
        // cancelled through this call.
        schedule(runnable, delay, unit)
    } catch (e: RejectedExecutionException) {
        internalLogger.log(
            InternalLogger.Level.ERROR,
            listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
            { "Scheduled task $operationName was rejected by the executor" },
            e
        )
    }
}

fun ExecutorService.submitSafely(
    operationName: String,
    internalLogger: InternalLogger,
    runnable: Runnable
) {
    try {
        // An exception thrown by the runnable is kept in the Future that submit returns, and that
        // Future is dropped here, so the exception goes unseen.
        submit(runnable)
    } catch (e: RejectedExecutionException) {
        internalLogger.log(
            InternalLogger.Level.ERROR,
            listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
            { "Submitted task $operationName was rejected by the executor" },
            e
        )
    }
}
