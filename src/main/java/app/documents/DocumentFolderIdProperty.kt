/*
 * Property reference to DocumentFolder.id. Its get and set cast the receiver and then read or
 * write the field directly.
 */
package app.documents

import com.alritor.crewtracksandroid.models.DocumentFolder
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DocumentFolderIdProperty : MutablePropertyReference1Impl(DocumentFolder::class.java, "id", "getId()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as DocumentFolder).id
    }

    /**
     * Any Number is narrowed with toInt, so 3L stores 3. A null value makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DocumentFolder).id = (value as Number).toInt()
    }
}
