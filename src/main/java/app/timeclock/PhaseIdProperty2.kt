/*
 * Implements a Kotlin mutable property reference to PhasesSchedule.phase_id, so code holding the
 * shared companion instance can read or write that field on any schedule.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

class PhaseIdProperty2(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any {
        return (receiver as PhasesSchedule).phase_id
    }

    /**
     * Accepts any Number and truncates it to Int, so a value of 3.9 stores 3.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesSchedule).phase_id = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val phaseIdProperty = PhaseIdProperty2(PhasesSchedule::class.java, "phase_id", "getPhase_id()I", 0)
    }
}
