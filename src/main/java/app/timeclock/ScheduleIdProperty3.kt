/*
 * Mutable property reference for PhasesSchedule.schedule_id, shared through INSTANCE, so code can
 * read and assign the id without naming the field.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

class ScheduleIdProperty3(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as PhasesSchedule).schedule_id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesSchedule).schedule_id = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = ScheduleIdProperty3(PhasesSchedule::class.java, "schedule_id", "getSchedule_id()I", 0)
    }
}
