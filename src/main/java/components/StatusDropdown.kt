package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.FragmentManager
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R
import ui.dialog.SelectionState

/**
 * A status picker: the selected entry (selectedContent) with a chevron; a tap lists every entry
 * under the title, and picking one reports its index. showCancel adds a Cancel entry that only
 * closes the list. An index outside the list shows nothing as selected.
 */
@Composable
fun <T> StatusDropdown(
    title: String,
    items: List<T>,
    selectedIndex: Int,
    itemContent: @Composable (T) -> Unit,
    onSelect: (Int) -> Unit,
    modifier: Modifier,
    fragmentManager: FragmentManager?,
    selectionState: SelectionState?,
    selectedContent: @Composable (T) -> Unit,
    showCancel: Boolean,
) {
    val expanded = remember { mutableStateOf(false) }
    Box(modifier) {
        Row(Modifier.clickable { expanded.value = true }, verticalAlignment = Alignment.CenterVertically) {
            items.getOrNull(selectedIndex)?.let { Box(Modifier.weight(1f)) { selectedContent(it) } }
            TrailingIcon(color = ThemeColors.Accent)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            Text(title, fontWeight = FontWeight.Bold)
            HorizontalDivider()
            items.forEachIndexed { index, item ->
                DropdownMenuItem(text = { itemContent(item) }, onClick = {
                    expanded.value = false
                    onSelect(index)
                })
            }
            if (showCancel) {
                DropdownMenuItem(text = { Text(stringResource(R.string.cancel)) }, onClick = { expanded.value = false })
            }
        }
    }
}
