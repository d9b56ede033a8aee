package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Creates the coroutine, routes it through its interceptor, and starts it with a cancellable
 * resume so a cancelled job can skip running.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // Report the failure to the completion before rethrowing
        completion.resumeWith(Result.failure(e))
        throw e
    }
}
