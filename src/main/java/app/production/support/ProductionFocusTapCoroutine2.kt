/*
 * Same as ProductionFocusTapCoroutine, except that the FocusClearAction handling each detected tap
 * is built with 8 instead of 7.
 */
package app.production.support

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.focus.FocusManager
import app.equipment.compose.FocusClearAction

internal class ProductionFocusTapCoroutine2(
    private val focusManager: FocusManager
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = FocusClearAction(focusManager, 8)
        )
    }
}
