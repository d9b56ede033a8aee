/*
 * Gives reflective get and set access to a DocumentsSchedule's document_id through one shared
 * INSTANCE.
 */
package app.ui.compose3

import com.alritor.crewtracksandroid.models.DocumentsSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to DocumentsSchedule.document_id
class DocumentIdProperty2(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as DocumentsSchedule).document_id
    }

    /**
     * Any Number is accepted and narrowed with toInt, so 7.9 stores 7; a non-Number value or a
     * receiver of another type throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DocumentsSchedule).document_id = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = DocumentIdProperty2(DocumentsSchedule::class.java, "document_id", "getDocument_id()I", 0)
    }
}
