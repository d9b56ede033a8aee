/*
 * Gives a second property reference to EquipmentPhase.schedule_id, reading and writing the field
 * directly on a cast receiver; the companion's instance names the field and its Int getter
 * descriptor.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.EquipmentPhase
import kotlin.jvm.internal.MutablePropertyReference1Impl

class EquipmentPhaseScheduleIdProperty3(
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
     * value must be a Number; toInt drops any fraction, so 2.5 stores 2.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EquipmentPhase).schedule_id = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val instance: EquipmentPhaseScheduleIdProperty3 = EquipmentPhaseScheduleIdProperty3(EquipmentPhase::class.java, "schedule_id", "getSchedule_id()I", 0)
    }
}
