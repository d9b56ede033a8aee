package com.pspdfkit.internal.utilities

import com.pspdfkit.internal.utilities.threading.PriorityScheduler
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Callable

/**
 * Interface for getting specific threads and schedulers.
 */
internal interface Threading {
    /** Posts an action to the UI thread. */
    fun postOnTheMainThread(runnable: Runnable)

    /** Posts an action to the UI thread. */
    fun <Result : Any> postOnTheMainThread(callable: Callable<Result>): Result

    /** Runs an action to the UI thread. */
    fun runOnTheMainThread(runnable: Runnable)

    /** Runs an action to the UI thread. */
    fun <Result : Any> runOnTheMainThread(callable: Callable<Result>): Result

    /** @return Whether the current thread is the UI thread. */
    fun isUiThread(): Boolean

    /** @throws IllegalStateException When not called on the background thread. */
    fun ensureBackgroundThread(exceptionMessage: String) {
        // Only the UI thread is rejected. Any other thread passes.
        if (isUiThread()) {
            throw IllegalStateException(exceptionMessage)
        }
    }

    /** @throws IllegalStateException When not called on UI thread. */
    fun ensureUiThread(exceptionMessage: String) {
        if (!isUiThread()) {
            throw IllegalStateException(exceptionMessage)
        }
    }

    /** Get the global background scheduler. */
    fun getBackgroundScheduler(priority: Int): Scheduler

    /** Get a custom background scheduler. */
    fun getNewPriorityScheduler(threadName: String, numberOfThreads: Int): PriorityScheduler

    /** Get the background scheduler. */
    fun getBackgroundScheduler(): Scheduler

    /** Get the IO scheduler with the provided priority. */
    fun getIoScheduler(priority: Int): Scheduler
}
