/*
 * Draws the section item itself as a header row, using the header background.
 */
package app.materials.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.selection.SelectionItem
import app.theme.ThemeColors

// Sticky header row for a section
internal class SectionHeaderContent(
    private val section: SelectionItem<*>,
    private val onSelection: (Any?) -> Unit,
    private val multiSelect: Boolean
) {
    /**
     * The same itemRow call as the list rows, but it uses the header colour and passes multiSelect
     * as the sub-arrow flag.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) = SelectionPickers.itemRow(
        item = section,
        onClick = onSelection,
        showSubArrow = multiSelect,
        color = ThemeColors.headerBackground,
        noTopBar = false
    )
}
