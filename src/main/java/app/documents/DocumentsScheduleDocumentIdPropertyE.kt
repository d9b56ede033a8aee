/*
 * Property reference to DocumentsSchedule.document_id. Both accessors cast the receiver, so a
 * receiver of another type throws.
 */
package app.documents

import com.alritor.crewtracksandroid.models.DocumentsSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DocumentsScheduleDocumentIdPropertyE : MutablePropertyReference1Impl(DocumentsSchedule::class.java, "document_id", "getDocument_id()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as DocumentsSchedule).document_id
    }

    /**
     * Any Number is accepted and narrowed with toInt, so 15L stores 15. A null value fails the
     * cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DocumentsSchedule).document_id = (value as Number).toInt()
    }
}
