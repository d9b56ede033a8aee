/*
 * Runs tap detection in a pointer-input scope and suspends while detectTapGestures keeps
 * listening. The long-press and tap callbacks are each wrapped in a ViewCallbackHandler, whose
 * invoke becomes the handler.
 */
package app.jobs.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.compose2.ViewCallbackHandler

internal class TapGestureHandler(
    private val onLongPress: () -> Unit,
    private val onTap: () -> Unit,
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onLongPress = ViewCallbackHandler(4, onLongPress)::invoke,
            onTap = ViewCallbackHandler(5, onTap)::invoke,
        )
    }
}
