package app.jobs.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * A job item row's tap (JobStatusDetailLambda): while picking ([selectionMode]) it toggles the
 * row's selection, otherwise it opens the job item's page.
 */
class JobItemClickHandler(
    private val fragment: JobDetailsFragment,
    private val item: JobItemDataRow,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val selectionMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (selectionMode.value) {
            // Unselecting the last row ends selection mode in the model; the page follows it.
            if (fragment.model.togglePhase(item.jobItem.id)) selectionMode.value = false
        } else {
            fragment.navigateToJobItemDetails(item.jobItem.id)
        }
    }
}

/**
 * A job item row's long press (JobStatusDetailLambda): on an editable, unlocked schedule whose job
 * items can be picked, it starts selection mode with this row selected.
 */
class SelectableHandler(
    private val flags: ScheduleFlags,
    private val isEditable: Boolean,
    private val fragment: JobDetailsFragment,
    private val item: JobItemDataRow,
    private val selectionMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!isEditable || flags.isLocked || !flags.canChangeStatus || selectionMode.value) return
        selectionMode.value = true
        fragment.model.enterSelectionMode()
        fragment.model.togglePhase(item.jobItem.id)
    }
}
