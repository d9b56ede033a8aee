/*
 * Wires tap detection for a pointer input scope, passing the given focus manager into a
 * FocusClearAction as the tap handler.
 */
package app.materials.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import app.equipment.compose.FocusClearAction

suspend fun PointerInputScope.detectTapCoroutine(tapState: FocusManager){
    return detectTapGestures(onTap = FocusClearAction(tapState, 2))
}
