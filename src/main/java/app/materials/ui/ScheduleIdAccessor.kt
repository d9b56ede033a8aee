/*
 * Untyped access to a SchedulesUser's schedule_id; set converts a Number to Int and throws on
 * null.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.SchedulesUser

object ScheduleIdAccessor {

    fun get(o1: Any?): Any {
        return (o1 as SchedulesUser).schedule_id
    }

    fun set(o1: Any, o2: Any?) {
        (o1 as SchedulesUser).schedule_id = (o2 as Number).toInt()
    }
}
