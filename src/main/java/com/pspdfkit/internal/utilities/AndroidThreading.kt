/*
 * Supplies RxJava schedulers and main-thread execution on Android. Background work goes to one
 * shared priority scheduler sized to the processor count, while IO work uses RxJava's io scheduler
 * and ignores the requested priority. Main-thread work is posted to a Handler on the main Looper,
 * except that the run variants execute it inline when the caller is already on the UI thread.
 */
package com.pspdfkit.internal.utilities

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.internal.util.ExceptionHelper

import android.os.Handler
import android.os.Looper

import com.pspdfkit.internal.utilities.threading.PriorityScheduler

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.Callable
import java.util.concurrent.Executor

internal class AndroidThreading : Threading {

    class UiThreadExecutor : Executor {

        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            this.mainThreadHandler.post(command)
        }
    }

    /**
     * Created once per instance with one thread per available processor; every
     * getBackgroundScheduler call derives its scheduler from this one.
     */
    private val computationScheduler = getNewPriorityScheduler("pspdfkit-computation", Runtime.getRuntime().availableProcessors())

    private val mainThreadExecutor: Executor = UiThreadExecutor()

    override fun getIoScheduler(priority: Int): Scheduler {
        return Schedulers.io()
    }

    override fun getNewPriorityScheduler(threadName: String, numberOfThreads: Int): PriorityScheduler {
        return PriorityScheduler(threadName, numberOfThreads)
    }

    override fun getBackgroundScheduler(priority: Int): Scheduler {
        return computationScheduler.priority(priority)
    }

    override fun getBackgroundScheduler(): Scheduler {
        // Defaults to priority 5 when the caller gives none.
        return getBackgroundScheduler(5)
    }

    override fun isUiThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

    override fun postOnTheMainThread(runnable: Runnable) {
        executeOnTheMainThread(runnable, false)
    }

    override fun <Result : Any> postOnTheMainThread(callable: Callable<Result>): Result {
        return executeOnTheMainThread(callable, false)
    }

    override fun runOnTheMainThread(runnable: Runnable) {
        executeOnTheMainThread(runnable, true)
    }

    override fun <Result : Any> runOnTheMainThread(callable: Callable<Result>): Result {
        return executeOnTheMainThread(callable, true)
    }

    private fun executeOnTheMainThread(runnable: Runnable, immediatelyIfPossible: Boolean) {
        // If we are on the UI thread we can just execute it immediately.
        if (immediatelyIfPossible && isUiThread()) {
            runnable.run()
        } else {
            mainThreadExecutor.execute(runnable)
        }
    }

    private fun <Result : Any> executeOnTheMainThread(callable: Callable<Result>, immediatelyIfPossible: Boolean): Result {
        try {
            // If we are on the UI thread we can just execute it immediately.
            return (if (immediatelyIfPossible && isUiThread()) {
                callable.call()
            } else {
                // blockingGet holds the calling thread until the callable has run on the main
                // thread, then returns its value.
                Single.fromCallable(callable).subscribeOn(AndroidSchedulers.mainThread()).blockingGet()
            })!!
        } catch (e: Exception) {
            // Checked exceptions from the callable are wrapped in a RuntimeException by
            // ExceptionHelper, while runtime exceptions and errors are rethrown unchanged.
            throw ExceptionHelper.wrapOrThrow(e)
        }
    }
}
