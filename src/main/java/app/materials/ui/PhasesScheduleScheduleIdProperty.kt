/*
 * Gives read and write access to PhasesSchedule.schedule_id through a property reference object.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Reference to PhasesSchedule.schedule_id
internal object PhasesScheduleScheduleIdProperty :
    MutablePropertyReference1Impl(PhasesSchedule::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(instance: Any?): Any? {
        return (instance as PhasesSchedule).schedule_id
    }

    /**
     * Narrows any Number with toInt. A non-Number value, or an instance that is not a
     * PhasesSchedule, throws ClassCastException.
     */
    override fun set(instance: Any?, value: Any?) {
        (instance as PhasesSchedule).schedule_id = (value as Number).toInt()
    }
}
