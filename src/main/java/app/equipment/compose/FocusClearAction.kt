package app.equipment.compose

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

/**
 * Tap handler that drops focus wherever the tap lands; the offset is ignored.
 */
internal class FocusClearAction(
    val focusManager: FocusManager
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
