/*
 * Captures the arguments of one ClickableColorItem call and replays them when invoked, so the item
 * can be passed wherever a composable () -> Unit content lambda is expected.
 */
package app.controls

import androidx.compose.ui.Modifier
import app.components.ClickableColorItem
import app.theme.Palette

internal class ClickableColorItemContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val index: Int,
    private val count: Int,
    private val selectedValue: Int?,
    private val colorOption: ColorOption,
    private val selected: Boolean,
    private val colors: Palette,
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        // Passes each captured field unchanged, in constructor order.
        ClickableColorItem(
            onClick,
            modifier,
            index,
            count,
            selectedValue,
            colorOption,
            selected,
            colors,
        )
    }
}
