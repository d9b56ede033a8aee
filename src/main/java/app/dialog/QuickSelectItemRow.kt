package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

/**
 * Row [index] of the filtered quick-select list: the row whose id is [selectedId] is highlighted,
 * and tapping a selectable row hands it to [onItemSelected]. Rows that are not selectable are
 * shown greyed and take no taps.
 */
class QuickSelectItemRow(
    private val items: List<QuickSelectDialogItem>,
    private val onItemSelected: (QuickSelectDialogItem) -> Unit,
    private val selectedId: Int?,
    private val filteredItems: MutableState<List<QuickSelectDialogItem>>,
) {
    @Composable
    fun Content(index: Int) {
        val item = items[index]
        Text(
            text = item.label,
            color = if (item.isSelectable) Color.Unspecified else Color.Gray,
            modifier = Modifier
                .fillMaxWidth()
                .background(if (item.id != null && item.id == selectedId) ThemeColors.selectedBackground else ThemeColors.unselectedBackground)
                .clickable(enabled = item.isSelectable) { onItemSelected(item) }
                .padding(horizontal = 20.dp, vertical = 14.dp),
        )
        // No divider after the last row of the list being shown.
        if (index < filteredItems.value.size - 1) HorizontalDivider()
    }
}
