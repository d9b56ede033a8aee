/*
 * Gives reflective get and set access to a DocumentsSchedule's schedule_id through one shared
 * INSTANCE.
 */
package app.ui.compose3

import com.alritor.crewtracksandroid.models.DocumentsSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to DocumentsSchedule.schedule_id
class ScheduleIdProperty2(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as DocumentsSchedule).schedule_id
    }

    /**
     * Any Number is accepted and narrowed with toInt, so 3L stores 3; a non-Number value or a
     * receiver of another type throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DocumentsSchedule).schedule_id = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = ScheduleIdProperty2(DocumentsSchedule::class.java, "schedule_id", "getSchedule_id()I", 0)
    }
}
