/*
 * Same row as ItemSelectionRow, except that it passes noTopBar = true, so this variant draws no
 * top bar.
 */
package app.materials.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.selection.SelectionItem
import app.theme.ThemeColors

internal class ItemSelectionRowDismissable(
    private val onSelection: (Any?) -> Unit,
    private val items: List<SelectionItem<*>>,
    private val multiSelect: Boolean
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or the list lookup throws.
        val item = items[index]
        SelectionPickers.itemRow(
            item = item,
            onClick = onSelection,
            showSubArrow = multiSelect,
            color = ThemeColors.rowBackground,
            noTopBar = true
        )
    }
}
