/*
 * Exposes FileRecord's fs_key as a mutable property reference; get and set cast the untyped
 * receiver to FileRecord.
 */
package app.photo

import com.alritor.crewtracksandroid.models.FileRecord
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FsKeyProperty : MutablePropertyReference1Impl(FileRecord::class.java, "fs_key", "getFs_key()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as FileRecord).fs_key
    }

    /**
     * A null or non-String value throws at the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FileRecord).fs_key = value as String
    }
}
