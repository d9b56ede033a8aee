/*
 * Mutable property reference for FileRecord.localUploaded: get returns the flag, and set requires
 * a Boolean, throwing ClassCastException for any other value or receiver type. The shared INSTANCE
 * carries the owner class and getter signature.
 */
package app.sync

import com.alritor.crewtracksandroid.models.FileRecord
import kotlin.jvm.internal.MutablePropertyReference1Impl

class FileLocalUploadedProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as FileRecord).localUploaded

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FileRecord).localUploaded = value as Boolean
    }

    companion object {
        @JvmField
        val INSTANCE = FileLocalUploadedProperty(FileRecord::class.java, "localUploaded", "getLocalUploaded()Z", 0)
    }
}
