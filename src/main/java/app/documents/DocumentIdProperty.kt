/*
 * Property reference to Document.id. The get boxes the Int as Any, and the set casts the receiver
 * before writing.
 */
package app.documents

import com.alritor.crewtracksandroid.models.Document
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DocumentIdProperty : MutablePropertyReference1Impl(Document::class.java, "id", "getId()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as Document).id
    }

    /**
     * Any Number is accepted through toInt, so 2.9 is truncated and stores 2.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Document).id = (value as Number).toInt()
    }
}
