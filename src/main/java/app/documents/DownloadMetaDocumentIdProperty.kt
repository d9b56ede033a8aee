/*
 * Property reference to DownloadMeta.document_id. Both get and set cast the receiver and then
 * access the field directly.
 */
package app.documents

import com.alritor.crewtracksandroid.models.unsynced.DownloadMeta
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DownloadMetaDocumentIdProperty : MutablePropertyReference1Impl(DownloadMeta::class.java, "document_id", "getDocument_id()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as DownloadMeta).document_id
    }

    /**
     * Any Number is narrowed with toInt, so 2L stores 2. A null or non-numeric value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DownloadMeta).document_id = (value as Number).toInt()
    }
}
