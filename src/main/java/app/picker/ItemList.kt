package app.picker

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.selection.SelectableItem
import compose.asComposable

/** The list the picker shows: the index of its data among the picker's lists, and its level (0: rows that can be ticked). */
data class ListAnimationState(val dataIndex: Int, val level: Int)

/**
 * The picker's rows of one level (the compiled picker lambdas' form of the rows that
 * BaseItemMultiselectDialog.layoutContent lays out): a tap hands the row to [onItemSelected];
 * where [selectionEnabled], each row shows its box, checked when picked or picked before.
 */
@Composable
fun ItemList(
    items: List<SelectableItem>,
    level: Int,
    onItemSelected: (SelectableItem) -> Unit,
    selectionEnabled: Boolean,
    searchMode: Boolean,
    modifier: Modifier?,
    owner: BaseItemMultiselectDialog?,
) {
    LazyColumn(modifier ?: Modifier) {
        items(items) { row ->
            Row(Modifier.fillMaxWidth().clickable { onItemSelected(row) }.padding(vertical = 8.dp)) {
                if (selectionEnabled) {
                    Checkbox(
                        checked = row.isSelectedInitially || owner?.stateHolder?.selectedIds?.contains(row.model.id) == true,
                        onCheckedChange = null,
                        enabled = !row.isSelectedInitially,
                    )
                }
                Column {
                    Text(row.label)
                    row.detail?.let { Text(it) }
                }
            }
        }
    }
}

/**
 * The picker's list screen: the way back to the level above ([leftContent], its label) and the
 * list of the current level, which slides to the next level's list as [listAnimationState] changes.
 */
@Composable
fun ItemListScreen(
    owner: BaseItemMultiselectDialog?,
    listAnimationState: ListAnimationState,
    data: List<State<List<SelectableItem>?>>,
    loadedItems: List<SelectableItem>?,
    selectedId: Int?,
    currentLevel: Int,
    enableSelection: Boolean,
    spacing: Int,
    leftContent: String?,
    searchTag: String,
) {
    Column(Modifier.padding(spacing.dp)) {
        if (leftContent != null && owner != null) {
            Text("‹ $leftContent", Modifier.clickable { DialogAction(owner, 3)() }.padding(vertical = 8.dp))
        }
        AnimatedContent(listAnimationState, content = AnimatedListContent(data, searchTag, owner).asComposable())
    }
}
