/*
 * Gives read and write access to MaterialsSchedule.schedule_id, which the loader uses to filter
 * rows by the selected schedule.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.MaterialsSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Reference to MaterialsSchedule.schedule_id
internal object MaterialsScheduleScheduleIdProperty :
    MutablePropertyReference1Impl(MaterialsSchedule::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(instance: Any?): Any? {
        return (instance as MaterialsSchedule).schedule_id
    }

    /**
     * Narrows any Number with toInt. A non-Number value, or an instance that is not a
     * MaterialsSchedule, throws ClassCastException.
     */
    override fun set(instance: Any?, value: Any?) {
        (instance as MaterialsSchedule).schedule_id = (value as Number).toInt()
    }
}
