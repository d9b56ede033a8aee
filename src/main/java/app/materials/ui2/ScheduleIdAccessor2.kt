/*
 * Mutable reference to MaterialsPhase.schedule_id, an Int getter per the descriptor. get casts the
 * receiver, and set converts any Number with toInt, so 9.9 stores 9; a null value throws.
 */
package app.materials.ui2

import com.alritor.crewtracksandroid.models.MaterialsPhase
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ScheduleIdAccessor2 : MutablePropertyReference1Impl(
    MaterialsPhase::class.java, "schedule_id", "getSchedule_id()I", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MaterialsPhase).schedule_id
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MaterialsPhase).schedule_id = (value as Number?)!!.toInt()
    }
}
