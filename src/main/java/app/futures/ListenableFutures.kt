/*
 * Turns a coroutine Deferred into a Guava ListenableFuture by attaching a DeferredCompletion to
 * the Deferred inside CallbackToFutureAdapter.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

fun <T> Deferred<T>.asListenableFuture(debugTag: Any = "Deferred.asListenableFuture"): ListenableFuture<T> {
    val future: ListenableFuture<T> = CallbackToFutureAdapter.getFuture { completer ->
        invokeOnCompletion(DeferredCompletion(completer, this))
        // The value returned from this block becomes the adapter's debug label for the future.
        debugTag
    }
    return future
}
