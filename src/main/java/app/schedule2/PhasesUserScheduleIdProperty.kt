/*
 * A mutable property reference to PhasesUser.schedule_id; get reads the field and set writes it.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Reference to PhasesUser.schedule_id.
object PhasesUserScheduleIdProperty : MutablePropertyReference1Impl(
    PhasesUser::class.java,
    "schedule_id",
    "getSchedule_id()I",
    0,
) {
    override fun get(m: Any?): Any? = (m as PhasesUser).schedule_id

    /**
     * Any Number is narrowed by toInt, so 3.9 becomes 3; a non-Number throws.
     */
    override fun set(m: Any?, v: Any?) {
        (m as PhasesUser).schedule_id = (v as Number).toInt()
    }
}
