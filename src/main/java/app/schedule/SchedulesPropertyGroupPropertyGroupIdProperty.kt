package app.schedule

import com.alritor.crewtracksandroid.models.SchedulesPropertyGroup

/** Property reference to the property_group_id column of SchedulesPropertyGroup. */
object SchedulesPropertyGroupPropertyGroupIdProperty {
    /**
     * Exposed as a static field so Java callers can reach the property reference directly.
     */
    @JvmField
    val instance = SchedulesPropertyGroup::property_group_id
}
