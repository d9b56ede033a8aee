/*
 * Composable content for one schedule entry in the list-detail layout. It passes the entry, the
 * job items and two State flags to JobItemsContent along with fragment-bound callbacks.
 */
package app.schedule2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.compose2.ListDetailScope
import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.ui.timeAssignment.TimeAssignmentFragment
import app.ui.screens.JobItemsContent
import compose.compose

internal class ListItemContent(
    private val phaseState: State<List<JobItemData>?>,
    private val selectedState: State<Boolean>,
    private val listState: State<Boolean>,
    private val fragment: TimeAssignmentFragment
) : Function4<ListDetailScope, ScheduleUserDataRow, Composer, Int, Unit> {
    override fun invoke(
        listDetailView: ListDetailScope,
        data: ScheduleUserDataRow,
        composer: Composer,
        changed: Int
    ) {
        // A null job item list shows as empty. The assign lambda receives item then row but hands
        // them to UserJobItemHandler as row then item.
        composer.compose { JobItemsContent(
            data = data,
            jobItems = phaseState.value.orEmpty(),
            canEdit = selectedState.value,
            canAllocate = listState.value,
            assign = { item, row -> UserJobItemHandler(fragment, 1)(row, item) },
            autoAllocate = RowSelectAction(fragment, data, 1),
            addJob = TimeAssignmentActionHandler(fragment, 6)
        ) }
    }

}
