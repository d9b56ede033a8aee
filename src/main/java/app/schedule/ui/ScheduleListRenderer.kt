package app.schedule.ui

import androidx.compose.runtime.Composer
import compose.compose
import app.schedule.ui.Schedule2 as ScheduleItem
import app.schedule.ui.IndexPath as CrewFilter
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

// Redraws the schedule lists without network state with the arguments of their last composition
class ScheduleListRenderer(
    private val fragment: ScheduleListFragment,
    private val pastSchedules: List<ScheduleItem>,
    private val currentSchedules: List<ScheduleItem>,
    private val futureSchedules: List<ScheduleItem>,
    private val selection: CrewFilter?,
    private val organizationSettings: ScheduleFormState,
    private val scheduleLoadingState: ScheduleLoadingState,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Same replay as ScheduleListContentUpdater, but for ScheduleContentV2, which takes no
        // showFilter or networkState. The low bit still forces recomposition.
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
