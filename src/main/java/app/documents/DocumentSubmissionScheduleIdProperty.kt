/*
 * Property reference to DocumentSubmission.schedule_id. Both get and set cast the receiver, so a
 * receiver of another type throws.
 */
package app.documents

import com.alritor.crewtracksandroid.models.DocumentSubmission
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DocumentSubmissionScheduleIdProperty : MutablePropertyReference1Impl(DocumentSubmission::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as DocumentSubmission).schedule_id
    }

    /**
     * The value is narrowed with toInt, so 5L stores 5. A null value or a String value fails at
     * the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DocumentSubmission).schedule_id = (value as Number).toInt()
    }
}
