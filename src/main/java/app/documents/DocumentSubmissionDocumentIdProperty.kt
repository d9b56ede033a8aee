/*
 * Property reference to DocumentSubmission.document_id. Both get and set cast the receiver, so a
 * receiver of any other type throws.
 */
package app.documents

import com.alritor.crewtracksandroid.models.DocumentSubmission
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DocumentSubmissionDocumentIdProperty : MutablePropertyReference1Impl(DocumentSubmission::class.java, "document_id", "getDocument_id()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as DocumentSubmission).document_id
    }

    /**
     * The value may be any Number and is narrowed with toInt, so 12L stores 12. A null or
     * non-numeric value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DocumentSubmission).document_id = (value as Number).toInt()
    }
}
