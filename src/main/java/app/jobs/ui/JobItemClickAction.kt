/*
 * Click action for a job item row. In selection mode it toggles that item's selection. When
 * toggleSelection returns true, it sets requestState and scrolls the list back to the top. Outside
 * selection mode it opens the item's details.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class JobItemClickAction(
    val fragment: JobDetailsFragment,
    val item: JobItemDataRow,
    val scope: CoroutineScope,
    val listState: LazyListState,
    val requestState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (fragment.model.selectionMode.value == true) {
            if (fragment.model.toggleSelection(item.jobItem.id)) {
                // animateScrollToItem suspends, so the scroll has to run inside a launched
                // coroutine.
                scope.launch {
                    requestState.value = true
                    listState.animateScrollToItem(0)
                }
            }
        } else {
            fragment.navigateToJobItemDetails(item.jobItem.id)
        }
    }
}
