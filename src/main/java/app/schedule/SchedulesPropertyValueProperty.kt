package app.schedule

import com.alritor.crewtracksandroid.models.SchedulesProperty

/** Property reference to the value column of SchedulesProperty. */
object SchedulesPropertyValueProperty {
    /**
     * Static field; used as the column when updating an existing value in place.
     */
    @JvmField
    val instance = SchedulesProperty::value
}
