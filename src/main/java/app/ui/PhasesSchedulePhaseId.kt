/*
 * A mutable property reference over PhasesSchedule.phase_id, reading it in get and writing it in
 * set.
 */
package app.ui

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

object PhasesSchedulePhaseId : MutablePropertyReference1Impl(PhasesSchedule::class.java, "phase_id", "getPhase_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PhasesSchedule).phase_id
    /**
     * Any Number is narrowed with toInt, so 6L stores 6; a non-number throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesSchedule).phase_id = (value as Number).toInt()
    }
}
