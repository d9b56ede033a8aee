package app.documents

import com.alritor.crewtracksandroid.models.PhasesSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference to PhasesSchedule.schedule_id. Both accessors cast the receiver, so a
 * receiver of another type throws.
 */
object PhasesScheduleScheduleIdProperty : MutablePropertyReference1Impl(PhasesSchedule::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as PhasesSchedule).schedule_id
    }

    /**
     * The value is narrowed with toInt, so 30L stores 30. A null value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesSchedule).schedule_id = (value as Number).toInt()
    }
}
