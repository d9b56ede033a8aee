/*
 * Exposes Phase.enable_equipment_budget as a mutable property reference for query and update
 * helpers; its getter descriptor ends in Z, the JVM code for boolean.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.Phase
import kotlin.jvm.internal.MutablePropertyReference1Impl

class PhaseEquipmentBudgetProperty(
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
        return (receiver as Phase).enable_equipment_budget
    }

    /**
     * value must already be a Boolean; a Number or null throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Phase).enable_equipment_budget = value as Boolean
    }

    companion object {
        @JvmField
        val instance: PhaseEquipmentBudgetProperty = PhaseEquipmentBudgetProperty(Phase::class.java, "enable_equipment_budget", "getEnable_equipment_budget()Z", 0)
    }
}
