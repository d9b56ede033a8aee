package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Creates the coroutine, routes it through its interceptor, and starts it with a cancellable
 * resume so a cancelled job can skip running; [onCancellation] then gets the cancellation's cause.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    // The coroutines library's resumeCancellableWith (1.9 on) takes no handler, so a coroutine that
    // ends before its body has run (its job was cancelled first) is told to onCancellation here.
    var started = false
    val block = this
    val body: suspend R.() -> T = { started = true; block(this) }
    val done = if (onCancellation == null) completion else Continuation<T>(completion.context) { result ->
        if (!started) result.exceptionOrNull()?.let(onCancellation)
        completion.resumeWith(result)
    }
    try {
        body.createCoroutineUnintercepted(receiver, done).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // Report the failure to the completion before rethrowing
        completion.resumeWith(Result.failure(e))
        throw e
    }
}
