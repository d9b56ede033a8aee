/*
 * Exposes PhasesSchedule.schedule_id as a mutable property reference, letting query helpers filter
 * and update phase-schedule rows by schedule; one companion instance is shared.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

class PhasesScheduleIdProperty(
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
        return (receiver as PhasesSchedule).schedule_id
    }

    /**
     * Any Number is accepted and narrowed with toInt, so 12.8 stores 12.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesSchedule).schedule_id = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val instance: PhasesScheduleIdProperty = PhasesScheduleIdProperty(PhasesSchedule::class.java, "schedule_id", "getSchedule_id()I", 0)
    }
}
