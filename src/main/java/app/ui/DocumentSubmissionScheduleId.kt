/*
 * A mutable property reference that reads and writes schedule_id on a DocumentSubmission handed in
 * as an untyped receiver.
 */
package app.ui

import com.alritor.crewtracksandroid.models.DocumentSubmission
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DocumentSubmissionScheduleId : MutablePropertyReference1Impl(DocumentSubmission::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as DocumentSubmission).schedule_id
    /**
     * Any Number is narrowed with toInt, so 7L stores 7; a non-number throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DocumentSubmission).schedule_id = (value as Number).toInt()
    }
}
