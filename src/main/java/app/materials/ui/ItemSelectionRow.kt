/*
 * Draws the selectable row for the item at a given list position. It passes multiSelect through as
 * the sub-arrow flag and uses the row background with the top bar shown.
 */
package app.materials.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.selection.SelectionItem
import app.theme.ThemeColors

internal class ItemSelectionRow(
    private val onSelection: (Any?) -> Unit,
    private val items: List<SelectionItem<*>>,
    private val multiSelect: Boolean
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // Throws if the index is outside items.
        val item = items[index]
        SelectionPickers.itemRow(
            item = item,
            onClick = onSelection,
            showSubArrow = multiSelect,
            color = ThemeColors.rowBackground,
            noTopBar = false
        )
    }
}
