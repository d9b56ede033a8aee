package app.schedule.ui

import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import kotlinx.coroutines.launch

/**
 * action decides the cast: 0 expects an Int page index, 1 a Schedule2, anything else a
 * Schedule. A value of the wrong type throws ClassCastException.
 */
class ScheduleSaveHandler(private val fragment: ScheduleListFragment, private val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val index = value as Int
                // The page animation runs in the fragment's scope, so invoke returns at once.
                fragment.coroutineScope.launch {
                    fragment.pagerState.animateScrollToPage(
                        index
                    )
                }
            }
            1 -> fragment.selectSchedule((value as Schedule2).schedule)
            else -> fragment.selectSchedule(value as Schedule)
        }
    }
}
