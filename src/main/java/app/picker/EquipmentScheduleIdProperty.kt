/*
 * Wraps EquipmentSchedule.schedule_id as a mutable property reference object whose get and set
 * cast the receiver to EquipmentSchedule.
 */
package app.picker

import com.alritor.crewtracksandroid.models.EquipmentSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

object EquipmentScheduleIdProperty : MutablePropertyReference1Impl(
    EquipmentSchedule::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as EquipmentSchedule).schedule_id

    /**
     * Any Number is accepted and narrowed with toInt, so 7L becomes 7 and 3.9 becomes 3.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EquipmentSchedule).schedule_id = (value as Number).toInt()
    }
}
