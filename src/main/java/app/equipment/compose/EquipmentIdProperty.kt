/*
 * Exposes EquipmentPhase.equipment_id as a mutable property reference whose get and set cast the
 * receiver to EquipmentPhase; one shared companion instance serves all callers.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.EquipmentPhase
import kotlin.jvm.internal.MutablePropertyReference1Impl

class EquipmentIdProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(
    owner,
    name,
    signature,
    flags
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as EquipmentPhase).equipment_id
    }

    /**
     * Accepts any Number and truncates it, so 4.9 is stored as 4.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EquipmentPhase).equipment_id = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val instance: EquipmentIdProperty = EquipmentIdProperty(EquipmentPhase::class.java, "equipment_id", "getEquipment_id()I", 0)
    }
}
