/*
 * Exposes FileRecord's localUploaded flag as a mutable property reference whose getter and setter
 * cast their untyped arguments to FileRecord and Boolean.
 */
package app.photo

import com.alritor.crewtracksandroid.models.FileRecord
import kotlin.jvm.internal.MutablePropertyReference1Impl

object LocalUploadedProperty : MutablePropertyReference1Impl(FileRecord::class.java, "localUploaded", "getLocalUploaded()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FileRecord).localUploaded
    }

    /**
     * A null value fails the Boolean cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FileRecord).localUploaded = value as Boolean
    }
}
