package app.equipment.compose

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

/**
 * Tap handler that drops focus wherever the tap lands; the offset is ignored.
 */
@PublishedApi
internal class FocusClearAction(
    val focusManager: FocusManager,
    // Which tap handler of the compiled code this instance stands for; every one clears focus.
    val kind: Int = 0
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
