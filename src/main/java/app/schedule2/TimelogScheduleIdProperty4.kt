/*
 * Exposes the Int schedule_id property of Timelog as a mutable property reference. refreshData
 * uses its name to load only the current schedule's timelogs.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.Timelog
import kotlin.jvm.internal.MutablePropertyReference1Impl

object TimelogScheduleIdProperty4 : MutablePropertyReference1Impl(
    Timelog::class.java,
    "schedule_id",
    "getSchedule_id()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Timelog).schedule_id

    /**
     * Any Number is narrowed with toInt; other values make the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Timelog).schedule_id = (value as Number).toInt()
    }
}
