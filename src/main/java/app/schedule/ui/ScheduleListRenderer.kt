/*
 * Wraps one call to the fragment's DefaultSchedulesLayout as a function of a Composer and an Int.
 * It replays the captured lists, selection, form state and loading state. Unlike
 * ScheduleListContentUpdater, it carries no filter flag or network state.
 */
package app.schedule.ui

import androidx.compose.runtime.Composer
import compose.compose
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

// Redraws the schedule lists without network state with the arguments of their last composition
class ScheduleListRenderer(
    private val fragment: ScheduleListFragment,
    private val pastSchedules: List<Schedule2>,
    private val currentSchedules: List<Schedule2>,
    private val futureSchedules: List<Schedule2>,
    private val selection: IndexPath?,
    private val organizationSettings: ScheduleFormState,
    private val scheduleLoadingState: ScheduleLoadingState,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The three lists go first, in past, current and future order.
        composer.compose { fragment.DefaultSchedulesLayout(
            pastSchedules,
            currentSchedules,
            futureSchedules,
            selection,
            organizationSettings,
            scheduleLoadingState,
        ) }
    }
}
