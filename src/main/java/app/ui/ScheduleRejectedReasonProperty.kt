/*
 * A mutable property reference that reads and writes rejected_reason, a nullable String, on a
 * Schedule.
 */
package app.ui

import com.alritor.crewtracksandroid.models.Schedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ScheduleRejectedReasonProperty : MutablePropertyReference1Impl(Schedule::class.java, "rejected_reason", "getRejected_reason()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Schedule).rejected_reason
    /**
     * Null is accepted and stored as is, clearing the reason; a non-String value throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Schedule).rejected_reason = value as String?
    }
}
