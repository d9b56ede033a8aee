/*
 * Exposes the `available` flag of a FileRecord as a mutable property reference object; `set` casts
 * the value to Boolean, so any other type throws ClassCastException.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.FileRecord
import kotlin.jvm.internal.MutablePropertyReference1Impl

object AvailableProperty : MutablePropertyReference1Impl(FileRecord::class.java, "available", "getAvailable()Z", 0) {
    override fun get(`receiver`: Any?): Any? {
        return (receiver as FileRecord).available
    }
    override fun set(`receiver`: Any?, `value`: Any?) {
        (receiver as FileRecord).available = value as Boolean
    }
}
