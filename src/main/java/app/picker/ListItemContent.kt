package app.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import android.content.Context
import app.selection.SelectableItem
import app.ui.DisabledDialogContents
import compose.compose

/** Content type of picker row [index]: all rows share one layout. */
class ListItemContentType(private val data: List<SelectableItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        data[index]
        return null
    }
}

/**
 * One picker row: a check box (while selection is [enabled]), the label and the detail line.
 * A row chosen before the picker opened can't be changed: tapping it explains why instead.
 */
class ListItemContent(
    private val data: List<SelectableItem>,
    private val disabledDialogContents: DisabledDialogContents,
    private val context: Context,
    private val onItemSelected: (SelectableItem) -> Unit,
    private val enabled: Boolean
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        val item = data[index]
        composer.compose {
            Row(Modifier.fillMaxWidth().clickable {
                if (item.isSelectedInitially) disabledDialogContents.show(context) else onItemSelected(item)
            }.padding(vertical = 8.dp)) {
                if (enabled) {
                    Checkbox(
                        checked = item.isSelectedInitially || item.isSelected,
                        onCheckedChange = null,
                        enabled = !item.isSelectedInitially,
                    )
                }
                Column {
                    Text(item.label)
                    item.detail?.let { Text(it) }
                }
            }
        }
    }
}
