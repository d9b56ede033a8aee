/*
 * Reads and writes the Int schedule_id of a PhasesUser through an untyped property-reference
 * interface, casting the receiver on every call.
 */
package app.production.support

import com.alritor.crewtracksandroid.models.PhasesUser
import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object PhasesUserScheduleIdAccessor : MutablePropertyReference1Impl(PhasesUser::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PhasesUser).schedule_id

    }
    /**
     * Any Number is narrowed with toInt; a value that is not a Number throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesUser).schedule_id = (value as Number).toInt()
    }
}
