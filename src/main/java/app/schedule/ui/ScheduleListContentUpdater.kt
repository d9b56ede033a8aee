/*
 * Wraps one call to the fragment's SchedulesLayout as a function of a Composer and an Int. The
 * captured lists, selection, form state, filter flag, network state and loading state can then be
 * replayed later. Each invoke composes through the compose helper with the same stored arguments.
 */
package app.schedule.ui

import androidx.compose.runtime.Composer
import compose.compose
import app.actions.NetworkState
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

// Redraws the schedule lists with the arguments of their last composition
class ScheduleListContentUpdater(
    private val fragment: ScheduleListFragment,
    private val pastSchedules: List<Schedule2>,
    private val currentSchedules: List<Schedule2>,
    private val futureSchedules: List<Schedule2>,
    private val selection: IndexPath?,
    private val organizationSettings: ScheduleFormState,
    private val showFilter: Boolean,
    private val networkState: NetworkState,
    private val scheduleLoadingState: ScheduleLoadingState,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Arguments go in constructor order, with the past, current and future lists first.
        composer.compose { fragment.SchedulesLayout(
            pastSchedules,
            currentSchedules,
            futureSchedules,
            selection,
            organizationSettings,
            showFilter,
            networkState,
            scheduleLoadingState,
        ) }
    }
}
