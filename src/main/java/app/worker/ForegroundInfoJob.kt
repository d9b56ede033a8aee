/*
 * Fetches the worker's foreground info and sets it as the result of the given future.
 */
package app.worker

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo

internal suspend fun ForegroundInfoJob(
    future: JobListenableFuture<ForegroundInfo?>,
    worker: CoroutineWorker
) {
    future.underlying.set(worker.getForegroundInfo())
}
