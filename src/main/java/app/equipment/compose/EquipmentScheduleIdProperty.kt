/*
 * Wraps EquipmentSchedule.schedule_id in a mutable property reference so callers can filter or
 * update schedule rows by that field; the shared companion instance carries the Int getter
 * descriptor.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.EquipmentSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

class EquipmentScheduleIdProperty(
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
        return (receiver as EquipmentSchedule).schedule_id
    }

    /**
     * A null or non-Number value throws on the cast before the field changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as EquipmentSchedule).schedule_id = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val instance: EquipmentScheduleIdProperty = EquipmentScheduleIdProperty(EquipmentSchedule::class.java, "schedule_id", "getSchedule_id()I", 0)
    }
}
