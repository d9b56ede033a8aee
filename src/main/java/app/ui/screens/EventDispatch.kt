package app.ui.screens

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.util.fastAny
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Waits until all pointers are released (not pressed).
 */
suspend fun AwaitPointerEventScope.awaitPointersReleased() {
    // If no pointer is pressed now, return without waiting for another event.
    if (!currentEvent.changes.fastAny { it.pressed }) return
    do {
        // The Final pass lets handlers in earlier passes see each event first.
        val event = awaitPointerEvent(PointerEventPass.Final)
    } while (event.changes.fastAny { it.pressed })
}

/**
 * Runs [block] within this scope's pointer event scope, over and over,
 * for as long as the calling coroutine is active.
 */
suspend fun PointerInputScope.dispatchWithinScope(
    block: suspend AwaitPointerEventScope.() -> Unit,
) {
    // Captured before entering the scope, which allows only its own suspend calls.
    val context = currentCoroutineContext()
    awaitPointerEventScope {
        while (context.isActive) {
            block()
            // Waiting for release makes each run of block start from a new press.
            awaitPointersReleased()
        }
    }
}
