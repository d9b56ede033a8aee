/*
 * Runs doWork and completes the worker's future with its result or with any thrown Throwable.
 */
package app.worker

import androidx.work.CoroutineWorker

internal suspend fun DoWorkJob(
    worker: CoroutineWorker
) {
    try {
        val result = worker.doWork()
        worker.future.set(result)
    } catch (throwable: Throwable) {
        worker.future.setException(throwable)
    }
}
