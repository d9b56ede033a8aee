/*
 * Detects taps inside a pointer input scope, and each tap runs FocusClearAction built with the
 * held focus manager and 3. The call suspends until its pointerInput coroutine is cancelled.
 */
package app.materials.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import app.equipment.compose.FocusClearAction

class TapGestureCollector(private val focusManager: FocusManager) {
    suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = FocusClearAction(focusManager, 3)
        )
    }
}
