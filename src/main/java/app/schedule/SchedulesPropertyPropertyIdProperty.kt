package app.schedule

import com.alritor.crewtracksandroid.models.SchedulesProperty

/** Property reference to the property_id column of SchedulesProperty. */
object SchedulesPropertyPropertyIdProperty {
    /**
     * Static field; the schedule id plus this id select a single stored value.
     */
    @JvmField
    val instance = SchedulesProperty::property_id
}
