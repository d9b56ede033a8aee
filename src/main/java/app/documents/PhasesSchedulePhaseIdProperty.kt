package app.documents

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference to PhasesSchedule.phase_id. The get returns the boxed Int, and the set casts
 * both receiver and value.
 */
object PhasesSchedulePhaseIdProperty : MutablePropertyReference1Impl(PhasesSchedule::class.java, "phase_id", "getPhase_id()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as PhasesSchedule).phase_id
    }

    /**
     * The value is narrowed with toInt, so 6L stores 6. A null value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesSchedule).phase_id = (value as Number).toInt()
    }
}
