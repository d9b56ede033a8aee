/*
 * Property reference to DocumentSubmission.schedule_id. The get returns the boxed Int, and the set
 * casts both receiver and value.
 */
package app.documents

import com.alritor.crewtracksandroid.models.DocumentSubmission
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DocumentSubmissionScheduleIdPropertyB : MutablePropertyReference1Impl(DocumentSubmission::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as DocumentSubmission).schedule_id
    }

    /**
     * Any Number type is accepted and narrowed with toInt, so 4.0f stores 4. A null value throws
     * at the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DocumentSubmission).schedule_id = (value as Number).toInt()
    }
}
