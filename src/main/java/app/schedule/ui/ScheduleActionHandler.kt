/*
 * Routes a value from the create-schedule dialog by case index. Cases 0 and 2 store it as the
 * selected date, and every other case stores it as the supervisor index. Each case then
 * revalidates the schedule.
 */
package app.schedule.ui

import java.util.Date

class ScheduleActionHandler(val owner: CreateScheduleDialog, val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (caseIndex) {
            0 -> {
                // A value of the wrong type throws ClassCastException here.
                owner.selectedDate.value = it as Date
                owner.validateSchedule()
            }
            1 -> {
                owner.supervisorIndex.value = it as Int
                owner.validateSchedule()
            }
            2 -> {
                owner.selectedDate.value = it as Date
                owner.validateSchedule()
            }
            else -> {
                owner.supervisorIndex.value = it as Int
                owner.validateSchedule()
            }
        }
    }
}
