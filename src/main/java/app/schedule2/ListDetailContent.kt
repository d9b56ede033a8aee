/*
 * Composable body for the time assignment list-detail layout. It reads six State holders during
 * composition and passes their values, the fragment's model and fragment-bound callbacks to
 * AllocationScreen.
 */
package app.schedule2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.production.support.ActionFunction
import app.ui.compose2.ListDetailScope
import com.alritor.crewtracksandroid.ui.timeAssignment.TimeAssignmentFragment
import compose.compose

class ListDetailContent(
    private val fragment: TimeAssignmentFragment,
    private val selectedPhase: State<List<ScheduleUserDataRow>>,
    private val selectedTimelog: State<Boolean>,
    private val filterState: State<Boolean>,
    private val sortState: State<Boolean>,
    private val expandedState: State<Boolean>,
    private val visibleState: State<Boolean>
) : Function3<ListDetailScope, Composer, Int, Unit> {
    override fun invoke(
        listDetailView: ListDetailScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed and the composer may skip: leave the group as it is
        if ((changed and 0x51) == 16 && composer.skipping) {
            // This path reads none of the states and keeps what was emitted before.
            composer.skipToGroupEnd()
        } else {
            val phases = selectedPhase.value
            val isPendingTimelog = selectedTimelog.value
            val showFilters = filterState.value
            val showSort = sortState.value
            val showForm = expandedState.value
            // The map flag is the inverse of visibleState, so a true value there hides the map.
            val showMap = !visibleState.value

            // Arguments are positional and must follow AllocationScreen's parameter order. Each
            // callback is a new object bound to the fragment and an integer, and the first
            // forwards its argument to an ActionFunction built with 4.
            composer.compose { AllocationScreen(
                fragment.model,
                phases,
                isPendingTimelog,
                showFilters,
                showSort,
                showForm,
                showMap,
                { ActionFunction(fragment, 4)(it) },
                TimeAssignmentActionHandler(fragment, 2),
                TimeAssignmentActionHandler(fragment, 3),
                TimeAssignmentActionHandler(fragment, 4),
                TimeAssignmentActionHandler(fragment, 5)
            ) }
        }
    }
}
