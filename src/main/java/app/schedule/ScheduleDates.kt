package app.schedule

import com.alritor.crewtracksandroid.models.Schedule

/** Date checks on a schedule's day. */
object ScheduleDates {
    /** True when the schedule is for today (schedule dates are stored as midnight UTC of the day). */
    fun isCurrent(schedule: Schedule): Boolean = schedule.date.time == Schedule.today().time
}
