/*
 * Property reference to DocumentsSchedule.document_id. The get boxes the Int, and the set casts
 * the receiver and converts the value.
 */
package app.documents

import com.alritor.crewtracksandroid.models.DocumentsSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DocumentsScheduleDocumentIdPropertyB : MutablePropertyReference1Impl(DocumentsSchedule::class.java, "document_id", "getDocument_id()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as DocumentsSchedule).document_id
    }

    /**
     * The value is narrowed with toInt, so 6.5 stores 6. A null or non-numeric value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DocumentsSchedule).document_id = (value as Number).toInt()
    }
}
