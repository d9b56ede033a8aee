/*
 * Exposes a coroutine Job's outcome as a ListenableFuture by forwarding every future method to a
 * SettableFuture. The job's completion handler settles that future when the job is cancelled or
 * fails. On normal completion the job's own code must already have set it, as ForegroundInfoJob
 * does through underlying.
 */
package app.worker

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Job

internal class JobListenableFuture<T>(
    job: Job,
    internal val underlying: SettableFuture<T> = SettableFuture.create()
) : ListenableFuture<T> {

    init {
        // Ensure that if the job fails or completes the underlying SettableFuture will fail or
        // complete.
        job.invokeOnCompletion { throwable ->
            if (throwable == null) {
                // Throws IllegalArgumentException if the job finished normally without having set
                // the future.
                require(underlying.isDone)
            } else if (throwable is CancellationException) {
                underlying.cancel(true)
            } else {
                // Prefers the exception's cause over the exception itself, and falls back to the
                // throwable when it has no cause.
                underlying.setException(throwable.cause ?: throwable)
            }
        }
    }

    override fun addListener(runnable: Runnable, executor: Executor) {
        return underlying.addListener(runnable, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean) = underlying.cancel(mayInterruptIfRunning)

    override fun isCancelled() = underlying.isCancelled

    override fun isDone() = underlying.isDone

    @Throws(InterruptedException::class)
    override fun get() = underlying.get()

    @Throws(InterruptedException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit) = underlying.get(timeout, unit)
}
