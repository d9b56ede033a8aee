/*
 * Runs one fragment operation chosen by id. Id 0 forces a schedule refresh, 1 clears
 * pendingRefresh, 2 reports and clears it, and any other id starts schedule creation.
 */
package app.schedule.ui

import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

class ScheduleListAction(val fragment: ScheduleListFragment, val id: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (id) {
            0 -> {
                fragment.refreshSchedule(true)
                return Unit
            }
            1 -> {
                fragment.pendingRefresh = false
                return Unit
            }
            2 -> {
                // Returns true at most once for each pending refresh, because the flag is cleared
                // before returning.
                if (fragment.pendingRefresh) {
                    fragment.pendingRefresh = false
                    return true
                }
                return false
            }
            else -> {
                fragment.createScheduleClicked()
                return Unit
            }
        }
    }
}
