/*
 * Exposes SchedulesPropertyGroup's schedule_id as a mutable property reference. refreshData passes
 * it to addPropertyEqualTo to count the current schedule's property groups, and set stores any
 * Number value after toInt.
 */
package app.navdrawer

import com.alritor.crewtracksandroid.models.SchedulesPropertyGroup
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SchedulesPropertyGroupScheduleIdProperty
    : MutablePropertyReference1Impl(SchedulesPropertyGroup::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SchedulesPropertyGroup).schedule_id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as SchedulesPropertyGroup).schedule_id = (value as Number).toInt()
    }
}
