/*
 * Exposes EquipmentPhase.schedule_id as a mutable property reference that query and update helpers
 * can pass around; get and set cast the receiver, so any other receiver type throws
 * ClassCastException.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.EquipmentPhase
import kotlin.jvm.internal.MutablePropertyReference1Impl

class EquipmentPhaseScheduleIdAltProperty(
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
        return (receiver as EquipmentPhase).schedule_id
    }

    /**
     * Non-integer numbers are truncated; for example, 7.2 becomes 7.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EquipmentPhase).schedule_id = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val instance: EquipmentPhaseScheduleIdAltProperty = EquipmentPhaseScheduleIdAltProperty(EquipmentPhase::class.java, "schedule_id", "getSchedule_id()I", 0)
    }
}
