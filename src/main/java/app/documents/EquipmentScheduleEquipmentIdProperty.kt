package app.documents

import com.alritor.crewtracksandroid.models.EquipmentSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference to EquipmentSchedule.equipment_id. Both accessors cast the receiver, so a
 * receiver of any other type throws.
 */
object EquipmentScheduleEquipmentIdProperty : MutablePropertyReference1Impl(EquipmentSchedule::class.java, "equipment_id", "getEquipment_id()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as EquipmentSchedule).equipment_id
    }

    /**
     * The value may be any Number and is narrowed with toInt, so 20L stores 20. A null value fails
     * the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EquipmentSchedule).equipment_id = (value as Number).toInt()
    }
}
