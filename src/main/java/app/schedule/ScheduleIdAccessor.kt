/*
 * Gets or sets schedule_id on a SchedulesProperty, changing the passed instance in place.
 */
package app.schedule

import com.alritor.crewtracksandroid.models.SchedulesProperty

internal object ScheduleIdAccessor {
    fun get(instance: SchedulesProperty): Int {
        return instance.schedule_id
    }

    fun set(instance: SchedulesProperty, value: Int) {
        instance.schedule_id = value
    }
}
