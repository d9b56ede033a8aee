/*
 * Forwards long presses to onLongPress and taps to onTap through detectTapGestures inside a
 * pointer input scope.
 */
package app.timeclock

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class PressGestureCoroutine(val onLongPress: () -> Unit, val onTap: () -> Unit) {
    suspend fun PointerInputScope.detectPress() {
        detectTapGestures(
                onLongPress = {
                    onLongPress()
                },
                onTap = {
                    onTap()
                }
        )
    }
}
