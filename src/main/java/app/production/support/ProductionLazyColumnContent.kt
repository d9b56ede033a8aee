/*
 * Fills a lazy list job by job: first a sticky header with the job's title, then the data rows
 * whose jobId equals that job's id. After all jobs, at most one footer item follows, depending on
 * the view mode, editability and whether data is empty.
 */
package app.production.support

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager

internal class ProductionLazyColumnContent(
    private val jobs: List<JobData>,
    private val data: List<JobItemProductionData>,
    private val isCrewView: Boolean,
    private val isEditable: Boolean,
    private val focusManager: FocusManager,
    private val model: ScheduleViewModel,
    private val select: (JobItemProductionData) -> Unit,
    private val showCompleted: Boolean,
    private val add: () -> Unit
) : Function1<LazyListScope, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        // one sticky header per job, followed by that job's rows
        for (j in jobs) {
            scope.stickyHeader {
                StickyHeaderContent(j)()
            }

            // Rows whose jobId matches none of the jobs are never shown, and a job with no rows
            // still gets its header.
            val subItems = data.filter { it.jobId == j.id }

            // multiselectId keys must be unique across all jobs, because the lazy list rejects
            // duplicate keys.
            scope.items(
                count = subItems.size,
                key = { subItems[it].multiselectId },
                contentType = { JobItemProductionData::class },
                // the compose compiler gives a class that implements a composable function type no invoke bridge
                itemContent = { JobListItem(
                    subItems, focusManager, model, isEditable, isCrewView, select, showCompleted
                )(this, it) }
            )
        }

        val showAdd = !isCrewView && isEditable
        val empty = data.isEmpty()
        // Example: in crew view with empty data, showAdd is false but empty is true, so the footer
        // still appears.
        if (showAdd or empty) {
            scope.item {
                ProductionListFooter(
                    showCompleted,
                    empty,
                    showAdd,
                    add
                )()
            }
        }
    }
}
