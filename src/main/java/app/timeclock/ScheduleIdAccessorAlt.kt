/*
 * Same as ScheduleIdAccessor: plain get and set of a SchedulesUser's non-null schedule_id.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.SchedulesUser

object ScheduleIdAccessorAlt {
    fun get(o: SchedulesUser): Int = o.schedule_id
    fun set(o: SchedulesUser, value: Int) {
        o.schedule_id = value
    }
}
