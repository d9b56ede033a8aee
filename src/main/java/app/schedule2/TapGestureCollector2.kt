/*
 * Runs as a suspending pointer-input block that waits for taps and hands each tap to a
 * FocusClearAction built over the given FocusManager.
 */
package app.schedule2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.equipment.compose.FocusClearAction
import androidx.compose.ui.focus.FocusManager

class TapGestureCollector2(val gestureState: FocusManager) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectTapGestures(onTap = FocusClearAction(gestureState, 10))
    }
}
