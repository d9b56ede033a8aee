/*
 * Click handler that starts work on a schedule: kind 0 calls workOnScheduleClicked plainly, and
 * any other kind also passes ignoreUnfinished = true.
 */
package app.schedule.ui

import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

class ScheduleWorkAction(
    val fragment: ScheduleListFragment,
    val schedule: Schedule2,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.workOnScheduleClicked(schedule)
            }
            else -> {
                fragment.workOnScheduleClicked(schedule, ignoreUnfinished = true)
            }
        }
    }
}
