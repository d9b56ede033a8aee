/*
 * Exposes `schedule_id` of a DocumentSubmission as a mutable property reference; `set` accepts any
 * Number and stores its `toInt()` value, so a Long or Double is narrowed.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.DocumentSubmission
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ScheduleIdProperty : MutablePropertyReference1Impl(DocumentSubmission::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(`receiver`: Any?): Any? {
        return (receiver as DocumentSubmission).schedule_id
    }
    override fun set(`receiver`: Any?, `value`: Any?) {
        (receiver as DocumentSubmission).schedule_id = (value as Number).toInt()
    }
}
