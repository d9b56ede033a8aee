/*
 * Installs a tap detector whose every tap runs FocusClearAction built from the held FocusManager.
 */
package app.schedule2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import app.equipment.compose.FocusClearAction

class TapGestureCollector(val pointerState: FocusManager) {

    suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = FocusClearAction(pointerState, 12))
    }
}
