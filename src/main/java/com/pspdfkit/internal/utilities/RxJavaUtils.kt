@file:JvmName("RxJavaUtils")

package com.pspdfkit.internal.utilities

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action

/**
 * Returns the receiver so the call can be chained after subscribe().
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}

/**
 * A null value completes the Maybe with no item and no error.
 */
fun <T : Any> maybeOfNullable(value: T?): Maybe<T> = if (value != null) Maybe.just(value) else Maybe.empty()

/**
 * Calls `if (!isDisposed) { dispose() }` on the disposable and always returns `null`.
 *
 * @param onDispose an optional action that should run after dispose is called.
 */
@JvmOverloads
fun Disposable?.safelyDispose(onDispose: Action? = null): Disposable? = null.also {
    // A null or already disposed receiver does nothing, and onDispose does not run. Assign the
    // result back to the field so it is cleared to null.
    if (this != null && !this.isDisposed) {
        this.dispose()
        onDispose?.run()
    }
}
