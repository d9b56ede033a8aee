package com.pspdfkit.internal.utilities

import android.annotation.SuppressLint
import com.pspdfkit.internal.Modules
import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableMaybeObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.Executors

private const val LOG_TAG = "PSPDF.LazyObjectHolder"

/**
 * Internal class that acts as a container for a object instance, but allows for lazy initializing
 * the object at a later point via the [notifyObjectInitialized] method.
 *
 *
 * This allows for asynchronously preparing the object in a non-blocking way, while allowing tasks
 * to be queued before the actual object is initialized, which allows for minimizing the UI blocking
 * that could happen if initializing the object caused an expensive operation, such as loading a
 * complex `Document` object.
 */
class LazyObjectHolder<T : Any> {

    /**
     * Represents a function that accepts an object of the specified type generic, and returns
     * nothing, allowing you to perform actions or execute logic with the given object.
     */
    fun interface Function<T> {
        /**
         * Applies the function to the supplied object argument.
         *
         * @param target The object to apply the function to.
         */
        fun apply(target: T)
    }

    /**
     * @return A single value observable that will be notified once the lazy object has been
     * initialized, either immediately if it was initialized before or once
     * [notifyObjectInitialized] was called.
     */
    val async: Single<T>
        get() {
            // Reads the field once so the null check and the value used come from the same
            // snapshot.
            val currentLazyObject = lazyObject
            return if (currentLazyObject != null) {
                Single.just(currentLazyObject)
            } else {
                // The subject emits at most one value, so singleOrError succeeds with the object,
                // or fails if the subject completes empty, as after finish() on an uninitialized
                // holder.
                tasksSubject.singleOrError().subscribeOn(tasksScheduler).observeOn(AndroidSchedulers.mainThread())
            }
        }

    /**
     * @return The contained non-null object. Fails if the object isn't initialized.
     */
    val nonNull: T
        get() {
            val currentLazyObject = lazyObject
            // Throws instead of returning null, so callers that need the object fail at the point
            // of access.
            requireState(currentLazyObject != null, "lazy object was null")
            return currentLazyObject!!
        }

    /**
     * @return `true` if the lazy object has already been created and is accessible, `false`
     * otherwise.
     */
    val isInitialized: Boolean
        get() = lazyObject != null

    /**
     * Optional error handler that will be called with errors that might be thrown within an [execute] call while it is asynchronously running.
     * When deferred execution is needed, an exception thrown inside it would not be caught by the caller's lexical scope.
     */
    private var asyncErrorHandler: Consumer<Throwable>? = null

    /** Holds the lazy object, or `null` if it is not initialized.  */
    private var lazyObject: T? = null

    /** Holds the list of tasks waiting for the lazy object to be initialized.  */
    private var tasksSubject = BehaviorSubject.create<T>()

    /** The single-threaded scheduler on which queued tasks are subscribed.  */
    private val tasksScheduler: Scheduler
    /**
     * Tracks queued execute() subscriptions so finish() can drop them before they run.
     */
    private var disposables: CompositeDisposable

    constructor() {
        // We use a single thread (no parallelism) to process all the tasks (FIFO order).
        tasksScheduler = Schedulers.from(Executors.newSingleThreadExecutor())
        disposables = CompositeDisposable()
    }

    /**
     * The holder starts out initialized, so execute() calls from the UI thread run at once.
     */
    constructor(instance: T) : this() {
        notifyObjectInitialized(instance)
    }

    /** The contained object if and once it was initialized or `null` otherwise.  */
    fun get(): T? = lazyObject

    /** @return Whether tasks are awaiting completion of the lazy object creation.
     */
    fun hasEnqueuedTasks(): Boolean = tasksSubject.hasObservers()

    /**
     * Finishes the existing holder by clearing all pending tasks and releasing the contained object.
     */
    fun finish() {
        // Taken before lazyObject is cleared, because afterwards isInitialized is always false.
        val clearListener = isInitialized
        lazyObject = null
        // Clearing first disposes queued tasks, so the completion below runs none of them.
        disposables.clear()
        if (!clearListener) {
            // Before initialization the subject is still open, so completing it ends pending async
            // subscribers instead of leaving them waiting.
            tasksSubject.onComplete()
        }

        // Later tasks are queued on a fresh subject instead of the finished one.
        tasksSubject = BehaviorSubject.create()
    }

    /**
     * Signals to the lazy object holder that the given object is the initialized object that should
     * be used from now on.
     * If the object is already set, the method does nothing.
     *
     * @param target The new, lazily initialized object instance.
     */
    fun notifyObjectInitialized(target: T) {
        // The first object wins; later calls never replace it or emit again.
        if (lazyObject != null) {
            return
        }
        lazyObject = target
        // Emit pending tasks to the provided concrete instance.
        if (!tasksSubject.hasComplete()) {
            // onNext before onComplete so queued singleElement and singleOrError subscribers
            // receive the value instead of completing empty.
            tasksSubject.onNext(target)
            tasksSubject.onComplete()
        }
    }

    /**
     * Executes the provided function as soon as the object is available.
     * If the object is available, nothing is queued and this is called on the UI thread, the
     * function runs immediately. Otherwise it is queued and called on the main thread once the
     * object has been initialized.
     *
     * @param function The function to execute.
     * @param forceQueueingOnSubject Whether the execution should always be queued. This will
     * make the execution to be done asynchronously, even if the object was already
     * initialized.
     */
    @JvmOverloads
    @SuppressLint("CheckResult")
    fun execute(function: Function<T>, forceQueueingOnSubject: Boolean = false) {
        // Captured now so a handler set after queuing does not change how this task reports
        // errors.
        val asyncErrorHandler = asyncErrorHandler
        val currentLazyObject = lazyObject
        // Running inline is skipped while tasks are still queued, so this task cannot overtake
        // them and FIFO order is kept.
        if (currentLazyObject != null && !forceQueueingOnSubject && !hasEnqueuedTasks() && Modules.getThreading().isUiThread()) {
            // Special case: If the object is not null, we don't have to queue, and we're on UI thread, just execute the function and quit.

            function.apply(currentLazyObject)
        } else {
            // Otherwise we'll have to execute asynchronously.

            val source = if (currentLazyObject != null) Maybe.just(currentLazyObject) else tasksSubject.singleElement()
            disposables.add(source
                    .subscribeOn(tasksScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableMaybeObserver<T>() {
                        // Runs on the main thread because of observeOn above.
                        override fun onSuccess(target: T) {
                            try {
                                function.apply(target)
                            } catch (t : Throwable) {
                                // With no handler the exception is rethrown out of onSuccess.
                                if (asyncErrorHandler == null) {
                                    throw t
                                } else {
                                    try {
                                        asyncErrorHandler.accept(t)
                                    } catch (t1 : Throwable) {
                                        // Fatal errors such as VirtualMachineError are rethrown;
                                        // any other failure of the handler is only logged.
                                        Exceptions.throwIfFatal(t1)
                                        PdfLog.w(LOG_TAG, t1,
                                                "Custom error handler illegally threw unhandled exception.")
                                    }
                                }
                            }
                        }

                        // Reached only if the subject signals an error, which no code here does.
                        override fun onError(throwable: Throwable) {
                            PdfLog.e(LOG_TAG, throwable, throwable.message)
                        }

                        // Reached when the subject completes without a value, as after finish() on
                        // an uninitialized holder; the task is dropped silently.
                        override fun onComplete() {}
                    }))
        }
    }

    fun setAsyncErrorHandler(asyncErrorHandler: Consumer<Throwable>?) {
        this.asyncErrorHandler = asyncErrorHandler
    }
}
