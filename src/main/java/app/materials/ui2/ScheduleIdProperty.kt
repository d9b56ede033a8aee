/*
 * Writable property reference for schedule_id on MaterialsPhase. Reads return the Int, and writes
 * truncate any Number through toInt, so 3.1 becomes 3; null fails the !! check.
 */
package app.materials.ui2

import com.alritor.crewtracksandroid.models.MaterialsPhase
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ScheduleIdProperty : MutablePropertyReference1Impl(
    MaterialsPhase::class.java, "schedule_id", "getSchedule_id()I", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MaterialsPhase).schedule_id
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MaterialsPhase).schedule_id = (value as Number?)!!.toInt()
    }
}
