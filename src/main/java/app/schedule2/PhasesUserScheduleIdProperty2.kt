/*
 * Mutable property reference to PhasesUser.schedule_id. Both get and set cast the receiver to
 * PhasesUser, so any other receiver throws.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser
import kotlin.jvm.internal.MutablePropertyReference1Impl

class PhasesUserScheduleIdProperty2(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as PhasesUser).schedule_id
    }

    /**
     * Accepts any Number, narrowed by toInt, so a Double 3.9 is stored as 3, while null fails the
     * cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesUser).schedule_id = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = PhasesUserScheduleIdProperty2(
            PhasesUser::class.java,
            "schedule_id",
            "getSchedule_id()I",
            0
        )
    }
}
