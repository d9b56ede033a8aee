/*
 * Suspends while detecting taps in the given pointer scope. Each tap goes to a FocusClearAction
 * built from the focus manager with the value 7.
 */
package app.production.support

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.focus.FocusManager
import app.equipment.compose.FocusClearAction

internal class ProductionFocusTapCoroutine(
    private val focusManager: FocusManager
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = FocusClearAction(focusManager, 7)
        )
    }
}
