/*
 * Waits for taps in a pointer input scope and runs a FocusClearAction built from the focus manager
 * on each tap; the suspend call keeps running until that input scope is cancelled.
 */
package app.schedule

import androidx.compose.ui.focus.FocusManager
import app.equipment.compose.FocusClearAction
import androidx.compose.foundation.gestures.detectTapGestures

// Lambda forwarders for pointer input.
internal class TapGestureCoroutine(
    private val focusManager: FocusManager
) : suspend (androidx.compose.ui.input.pointer.PointerInputScope) -> Unit {
    override suspend fun invoke(scope: androidx.compose.ui.input.pointer.PointerInputScope) {
        scope.detectTapGestures(onTap = FocusClearAction(focusManager, 5))
    }
}
