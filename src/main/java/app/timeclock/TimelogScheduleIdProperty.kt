/*
 * Exposes `schedule_id` of a Timelog as a mutable property reference; `set` accepts any Number and
 * stores its `toInt()` value.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.Timelog
import kotlin.jvm.internal.MutablePropertyReference1Impl

object TimelogScheduleIdProperty : MutablePropertyReference1Impl(Timelog::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(`receiver`: Any?): Any? {
        return (receiver as Timelog).schedule_id
    }
    override fun set(`receiver`: Any?, `value`: Any?) {
        (receiver as Timelog).schedule_id = (value as Number).toInt()
    }
}
