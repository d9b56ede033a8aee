@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Runs the block in the caller's frame and completes the scope coroutine with its outcome;
// returns COROUTINE_SUSPENDED while the block or the coroutine's children are still running.
internal fun <T> invokeUndispatched(
    completion: ScopeCoroutine<T>,
    receiver: ScopeCoroutine<T>,
    block: suspend ScopeCoroutine<T>.() -> T,
): Any? {
    // An exception thrown synchronously by the block is captured here and becomes the coroutine's
    // failure instead of escaping directly.
    val result = runCatching {
        block.startCoroutineUninterceptedOrReturn(receiver, completion)
    }
    // If the block suspended, it later resumes into the completion on its own, so nothing is
    // completed here.
    if (result.isSuccess && result.getOrThrow() === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    // Completes exactly once; a failure is wrapped so the job records it as an exceptional result.
    return completion.makeCompletingOnce(
        result.fold<Any?, Any?>(
            onSuccess = { it },
            onFailure = { CompletedExceptionally(it) },
        )
    ).let { handled ->
        when {
            // The children are still active, so the caller suspends until they finish.
            handled === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            // The failure is rethrown in the caller's frame.
            handled is CompletedExceptionally -> throw handled.cause
            else -> handled.unboxState()
        }
    }
}
