/*
 * Completion handler that passes a Deferred's outcome to a CallbackToFutureAdapter completer.
 * Cancellation cancels the future, any other failure fails it, and normal completion sets the
 * Deferred's value.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

class DeferredCompletion<T> : (Throwable?) -> Unit {
    val completer: CallbackToFutureAdapter.Completer<T>
    val deferred: Deferred<T>

    constructor(completer: CallbackToFutureAdapter.Completer<T>, deferred: Deferred<T>) {
        this.completer = completer
        this.deferred = deferred
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override operator fun invoke(th: Throwable?) {
        if (th != null) {
            // Coroutine cancellation uses this same exception type, so a cancelled Deferred
            // becomes a cancelled future rather than a failed one.
            if (th is CancellationException) {
                this.completer.setCancelled()
            } else {
                this.completer.setException(th)
            }
        } else {
            // A null throwable means the Deferred finished normally, so getCompleted can return
            // its value here without throwing.
            this.completer.set(this.deferred.getCompleted())
        }
    }
}
