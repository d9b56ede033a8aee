/*
 * Wraps Equipment.equipment_type_id as a mutable property reference object whose get and set cast
 * the receiver to Equipment.
 */
package app.picker

import com.alritor.crewtracksandroid.models.Equipment
import kotlin.jvm.internal.MutablePropertyReference1Impl

object EquipmentTypeIdProperty2 : MutablePropertyReference1Impl(
    Equipment::class.java, "equipment_type_id", "getEquipment_type_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Equipment).equipment_type_id

    /**
     * Any Number is accepted and narrowed with toInt, so 7L becomes 7 and 3.9 becomes 3.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Equipment).equipment_type_id = (value as Number).toInt()
    }
}
