package app.documents

import com.alritor.crewtracksandroid.models.EquipmentSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference to EquipmentSchedule.schedule_id. Both get and set cast the receiver before
 * reaching the field.
 */
object EquipmentScheduleScheduleIdProperty : MutablePropertyReference1Impl(EquipmentSchedule::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as EquipmentSchedule).schedule_id
    }

    /**
     * Any Number is narrowed with toInt, so 11L stores 11. A null value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EquipmentSchedule).schedule_id = (value as Number).toInt()
    }
}
