package app.materials.ui

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.selection.SelectionItem
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase

/**
 * The job item picker: the jobs, each with its job items (those on the schedule first), a close
 * button and, when job items may be added, the add button. Null jobs show the loading state.
 */
@Composable
internal fun JobItemSelectionDialogLayout(
    width: Dp,
    jobs: Map<SelectionItem<Unit>, ScheduleRow>?,
    enableAdd: Boolean,
    onCloseWithoutSelection: () -> Unit,
    onSelection: (Job, Phase) -> Unit,
    addEnabled: Boolean,
    onAddClicked: () -> Unit,
    selectedItem: SelectionItem<Unit>? = null,
) {
    val groups: Map<Any, List<SelectionItem<*>>>? =
        jobs?.entries?.associate { (job, row) -> job as Any to (row.items + row.otherItems) }
    SelectionPickers.selectionDialog(
        R.string.select_job, R.string.button_add_job_items, enableAdd && addEnabled, onAddClicked, onCloseWithoutSelection,
    ) {
        SelectionPickers.groupedList(
            groups, false, R.string.button_add_job_items, stringResource(R.string.job_items_picker_empty),
            {}, { item -> (item.value as? Ref)?.let { onSelection(it.job, it.phase) } },
            Modifier.width(width).weight(1f), false, false,
        )
    }
}
