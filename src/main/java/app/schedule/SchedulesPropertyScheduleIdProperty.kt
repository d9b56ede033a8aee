package app.schedule

import com.alritor.crewtracksandroid.models.SchedulesProperty

/** Property reference to the schedule_id column of SchedulesProperty. */
object SchedulesPropertyScheduleIdProperty {
    /**
     * Static field; pairs with the property id reference to find one row.
     */
    @JvmField
    val instance = SchedulesProperty::schedule_id
}
