/*
 * Same body as clearFocusOnTap: each tap in this pointer input scope clears the given focus
 * manager's focus.
 */
package app.equipment.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.clearFocusOnTapVariant(focusManager: FocusManager) {
    detectTapGestures(onTap = FocusClearAction(focusManager))
}
