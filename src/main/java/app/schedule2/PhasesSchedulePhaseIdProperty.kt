/*
 * Exposes the Int phase_id property of PhasesSchedule as a mutable property reference.
 * ScheduleViewModel reads phase ids through get, and the cast throws for any other receiver type.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

object PhasesSchedulePhaseIdProperty : MutablePropertyReference1Impl(
    PhasesSchedule::class.java,
    "phase_id",
    "getPhase_id()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PhasesSchedule).phase_id

    /**
     * Any Number is accepted and narrowed with toInt, so a Long 5L is stored as 5.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesSchedule).phase_id = (value as Number).toInt()
    }
}
