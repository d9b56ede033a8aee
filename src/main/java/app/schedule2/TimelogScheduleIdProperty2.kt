/*
 * A mutable property reference to Timelog.schedule_id; set narrows any Number by toInt, so 3.9 is
 * stored as 3.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.Timelog
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Reference to Timelog.schedule_id.
object TimelogScheduleIdProperty2 : MutablePropertyReference1Impl(
    Timelog::class.java,
    "schedule_id",
    "getSchedule_id()I",
    0,
) {
    override fun get(m: Any?): Any? = (m as Timelog).schedule_id

    override fun set(m: Any?, v: Any?) {
        (m as Timelog).schedule_id = (v as Number).toInt()
    }
}
