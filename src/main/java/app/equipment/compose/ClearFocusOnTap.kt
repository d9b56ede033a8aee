/*
 * Waits for taps in this pointer input scope and clears the focus manager's focus on each one.
 */
package app.equipment.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.clearFocusOnTap(focusManager: FocusManager) {
    detectTapGestures(onTap = FocusClearAction(focusManager))
}
