/*
 * Exposes PhasesSchedule's schedule_id as a mutable property reference. refreshData passes it to
 * addPropertyEqualTo to find the rows linking phases to the current schedule, and set stores any
 * Number after toInt.
 */
package app.navdrawer

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PhasesScheduleScheduleIdProperty
    : MutablePropertyReference1Impl(PhasesSchedule::class.java, "schedule_id", "getSchedule_id()I", 0) {
        override fun get(receiver: Any?): Any? {
            return (receiver as PhasesSchedule).schedule_id
        }

        override fun set(receiver: Any?, value: Any?) {
            (receiver as PhasesSchedule).schedule_id = (value as Number).toInt()
        }
}
