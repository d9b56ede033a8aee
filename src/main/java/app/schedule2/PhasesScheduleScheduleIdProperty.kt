/*
 * Exposes the Int schedule_id property of PhasesSchedule as a mutable property reference.
 * ScheduleViewModel passes its name to equalTo to load only the rows of the current schedule.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

object PhasesScheduleScheduleIdProperty : MutablePropertyReference1Impl(
    PhasesSchedule::class.java,
    "schedule_id",
    "getSchedule_id()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PhasesSchedule).schedule_id

    /**
     * Any Number is narrowed with toInt; a non-Number value makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesSchedule).schedule_id = (value as Number).toInt()
    }
}
