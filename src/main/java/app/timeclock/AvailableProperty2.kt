/*
 * Exposes FileRecord.available as a reusable mutable property reference: get and set cast the
 * receiver to FileRecord, and callers share the single INSTANCE.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.FileRecord
import kotlin.jvm.internal.MutablePropertyReference1Impl

class AvailableProperty2(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as FileRecord).available

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FileRecord).available = value as Boolean
    }

    companion object {
        @JvmField
        val INSTANCE = AvailableProperty2(FileRecord::class.java, "available", "getAvailable()Z", 0)
    }
}
