/*
 * Supplies the pointerInput body for a schedule row. It waits for taps and sends long presses to
 * TapUpHandler and plain taps to TapFallbackHandler. Both handlers get the same view model and row
 * id.
 */
package app.schedule2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureCoroutine(
    val finalIsEditingOrFromAlriTor: Boolean,
    val finalViewModelInfo: ScheduleViewModel2?,
    val finalInfoId: Int,
    val onTap: (Any?) -> Unit,
    val finalOnAction: androidx.compose.runtime.MutableState<*>
) : suspend (PointerInputScope) -> Unit {
    /**
     * detectTapGestures suspends for as long as the pointer input lives, so this call returns only
     * when the gesture scope is cancelled.
     */
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onLongPress = TapUpHandler(
                this.finalIsEditingOrFromAlriTor,
                this.finalViewModelInfo,
                this.finalInfoId
            ),
            onTap = TapFallbackHandler(
                this.finalViewModelInfo,
                this.finalInfoId,
                this.onTap,
                this.finalOnAction
            )
        )
    }
}
