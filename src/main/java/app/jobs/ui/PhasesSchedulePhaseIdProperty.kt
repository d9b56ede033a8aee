package app.jobs.ui

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Exposes the phase_id of PhasesSchedule as a mutable property reference. Set accepts any Number
 * and converts it with toInt, so 3.9 becomes 3, and a receiver of another type fails the cast.
 */
object PhasesSchedulePhaseIdProperty : MutablePropertyReference1Impl(
    PhasesSchedule::class.java, "phase_id", "getPhase_id()I", 0
) {
    public override operator fun get(receiver: Any?): Any? = (receiver as PhasesSchedule).phase_id
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesSchedule).phase_id = (value as Number).toInt()
    }
}
