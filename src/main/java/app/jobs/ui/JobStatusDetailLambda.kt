/*
 * Draws one job-item row of a lazy list: it takes the row at the given index, passes its name,
 * code, status name and selection flag to StatusPanels.showStatusRow with a click handler and a
 * selection handler, and then draws a themed divider beneath it.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import kotlinx.coroutines.CoroutineScope
import app.theme.ThemeColors.divider

internal class JobStatusDetailLambda(
    private val items: List<JobItemDataRow>,
    private val showJobDescription: Boolean,
    private val fragment: JobDetailsFragment,
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val jobDetailsActions: MutableState<Boolean>,
    private val jobDetailsDropdownState: ScheduleFlags,
    private val isEditable: Boolean
) {

    @Composable
    public operator fun invoke(itemsIndexed: LazyItemScope, index: Int) {
        val item = items[index]
        // Both handlers are rebuilt each time this row recomposes; the click handler gets the
        // scope and scroll state, and the selection handler gets the dropdown flags and
        // editability.
        StatusPanels.showStatusRow(
            item.jobItem.name,
            item.jobItem.code,
            item.statusName,
            item.isSelected,
            showJobDescription,
            JobItemClickHandler(fragment, item, scope, lazyListState, jobDetailsActions),
            SelectableHandler(jobDetailsDropdownState, isEditable, fragment, item, jobDetailsActions)
        )
        HorizontalDivider(color = divider)
    }
}
