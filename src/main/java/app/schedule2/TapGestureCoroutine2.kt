/*
 * Suspends in detectTapGestures while the pointer-input scope runs, passing every tap to a
 * FocusClearAction built on the given FocusManager.
 */
package app.schedule2

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectTapGestures
import app.equipment.compose.FocusClearAction
import androidx.compose.ui.focus.FocusManager

@Suppress("NOTHING_TO_INLINE")
suspend inline fun PointerInputScope.tapGestureCoroutine2(gestureState: FocusManager) {
    detectTapGestures(onTap = FocusClearAction(gestureState, 9))
}
