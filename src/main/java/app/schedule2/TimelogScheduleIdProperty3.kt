/*
 * Mutable property reference to Timelog.schedule_id. The receiver is cast to Timelog, so other
 * receivers throw.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.Timelog
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class TimelogScheduleIdProperty3(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as Timelog).schedule_id
    }

    /**
     * Any Number is accepted and narrowed by toInt, so a Long 12L is stored as 12, while null
     * fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Timelog).schedule_id = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = TimelogScheduleIdProperty3(
            Timelog::class.java,
            "schedule_id",
            "getSchedule_id()I",
            0
        )
    }
}
