/*
 * Exposes the Int schedule_id property of PhasesUser as a mutable property reference. Its name is
 * the field that ScheduleViewModel uses to restrict PhasesUser queries to the open schedule.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser
import kotlin.jvm.internal.MutablePropertyReference1Impl

object PhasesUserScheduleIdProperty3 : MutablePropertyReference1Impl(
    PhasesUser::class.java,
    "schedule_id",
    "getSchedule_id()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PhasesUser).schedule_id

    /**
     * Any Number is narrowed with toInt before it is stored, so 7L becomes 7.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesUser).schedule_id = (value as Number).toInt()
    }
}
