/*
 * Read-write property handle for PhasesUser.schedule_id, shared through INSTANCE. get reads the
 * field, and set truncates any Number to Int. A receiver that is not a PhasesUser, or a non-Number
 * value, throws ClassCastException.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser
import kotlin.jvm.internal.MutablePropertyReference1Impl

class PhasesUserScheduleIdProperty4(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as PhasesUser).schedule_id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesUser).schedule_id = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = PhasesUserScheduleIdProperty4(PhasesUser::class.java, "schedule_id", "getSchedule_id()I", 0)
    }
}
