package app.schedule

import com.alritor.crewtracksandroid.models.SchedulesPropertyGroup

/** Property reference to the schedule_id column of SchedulesPropertyGroup. */
object SchedulesPropertyGroupScheduleIdProperty {
    /**
     * Exposed as a static field so Java callers can pass the reference to typed query helpers.
     */
    @JvmField
    val instance = SchedulesPropertyGroup::schedule_id
}
