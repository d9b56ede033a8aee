/*
 * Exposes PhasesSchedule's phase_id as a mutable property reference for query helpers. Both
 * accessors cast the receiver to PhasesSchedule, and set converts any Number value with toInt
 * before storing it.
 */
package app.navdrawer

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PhasesSchedulePhaseIdProperty
    : MutablePropertyReference1Impl(PhasesSchedule::class.java, "phase_id", "getPhase_id()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PhasesSchedule).phase_id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesSchedule).phase_id = (value as Number).toInt()
    }
}
