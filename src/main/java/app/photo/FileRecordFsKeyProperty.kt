/*
 * Exposes FileRecord's fs_key as a mutable property reference, reading and writing it by casting
 * the receiver to FileRecord.
 */
package app.photo

import com.alritor.crewtracksandroid.models.FileRecord
import kotlin.jvm.internal.MutablePropertyReference1Impl

object FileRecordFsKeyProperty : MutablePropertyReference1Impl(
    FileRecord::class.java,
    "fs_key",
    "getFs_key()Ljava/lang/String;",
    0,
) {
    /**
     * A receiver that is not a FileRecord throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as FileRecord).fs_key

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FileRecord).fs_key = value as String
    }
}
