package app.picker

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.selection.SelectableItem
import app.sync.Synchronizer
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.models.util.AlritorModel
import ui.dialog.DialogExtensions

/**
 * A picker dialog that drills down through levels (for example customer, job, job item) and lets
 * the user tick items of the last level; the subclass gives the state holder (what is listed and
 * what applying the selection writes) and the texts.
 */
abstract class BaseItemMultiselectDialog(val context: Context) : DialogExtensions() {
    abstract val stateHolder: SelectionStateHolder
    abstract val titleResId: Int
    open val messageResId: Int? = null
    open val countPluralsResId: Int? = null
    open val confirmResId: Int = android.R.string.ok
    open val cancelResId: Int = android.R.string.cancel
    open val emptyResId: Int? = null

    /** The search hint of a level. */
    open fun hintResId(level: Int): Int? = null

    /** The title shown above the rows of a level. */
    open fun levelTitleResId(level: Int): Int? = null

    /** The text of a level with no rows. */
    open fun levelDescriptionResId(level: Int): Int? = null

    /** The label of the control that creates a new item at [level] (none by default), and what it does. */
    open fun createResId(level: Int): Int? = null

    open fun create() {}

    fun emptyMessageRes(level: Int): Int? = levelDescriptionResId(level) ?: emptyResId ?: messageResId

    fun sectionHeaderRes(level: Int): Int? = levelTitleResId(level)

    /** Loads what is already chosen and lists the first level. */
    open fun addJobItem() {
        stateHolder.initialSelection = stateHolder.getInitialSelection()
        stateHolder.navigate(ScrollDirection.NONE)
    }

    /** Runs after the selection was applied (the subclass may warn about the chosen items). */
    open fun checkEditableItems() {}

    fun onSelectionApplied() = checkEditableItems()

    /** Ticks or unticks [model] at the last level, or opens it at the levels above. */
    fun selectModel(model: AlritorModel<*>) {
        stateHolder.onDatumSelected(SelectableItem(stateHolder.getLabel(model) ?: "", model = model))
    }

    override fun onShown() = addJobItem()

    /**
     * While shown, the picker follows changes of the data and holds the sync (as the app's other
     * dialogs do while visible), so that an item made in it keeps its id until the choice is saved.
     */
    override fun onAttach() {
        stateHolder.listen(true)
        Synchronizer.lock()
    }

    override fun onDetach() {
        stateHolder.listen(false)
        Synchronizer.unlock()
    }

    @Composable
    override fun layoutContent(maxWidth: Float, maxHeight: Float) {
        val tab by stateHolder.tab.collectAsState()
        val rows by stateHolder.results(tab.tab).collectAsState()
        val search by stateHolder.searchText.collectAsState()
        val atTop by stateHolder.canGoBack.collectAsState()
        val level by stateHolder.maxLevel.collectAsState()
        val label by stateHolder.currentLabel.collectAsState()
        Column(Modifier.background(ThemeColors.dialogBackground).padding(16.dp)) {
            Text(stringResource(titleResId), fontWeight = FontWeight.Bold)
            if (!atTop) {
                Text("‹ " + (label ?: ""), Modifier.clickable { DialogAction(this@BaseItemMultiselectDialog, 3)() }.padding(vertical = 8.dp))
            }
            OutlinedTextField(
                value = search,
                onValueChange = { ListCallback(this@BaseItemMultiselectDialog, 1)(it) },
                placeholder = { hintResId(level)?.let { Text(stringResource(it)) } },
                modifier = Modifier.fillMaxWidth(),
            )
            sectionHeaderRes(level)?.let { Text(stringResource(it), Modifier.padding(top = 8.dp)) }
            if (rows.isEmpty()) {
                emptyMessageRes(level)?.let { Text(stringResource(it), Modifier.padding(vertical = 16.dp)) }
            }
            LazyColumn(Modifier.heightIn(max = (maxHeight * 0.6f).dp)) {
                items(rows) { row ->
                    Row(Modifier.fillMaxWidth().clickable { ListCallback(this@BaseItemMultiselectDialog, 2)(row) }.padding(vertical = 8.dp)) {
                        if (level == 0) {
                            Checkbox(
                                checked = row.isSelectedInitially || stateHolder.selectedIds.contains(row.model.id),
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
            createResId(level)?.let { TextButton(onClick = ::create) { Text(stringResource(it)) } }
            Row {
                TextButton(onClick = DialogAction(this@BaseItemMultiselectDialog, 0)) { Text(stringResource(cancelResId)) }
                TextButton(onClick = DialogAction(this@BaseItemMultiselectDialog, 2)) { Text(stringResource(confirmResId)) }
            }
        }
    }
}
