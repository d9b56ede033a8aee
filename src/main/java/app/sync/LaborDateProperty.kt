/*
 * Exposes CacheLabor.date as a mutable property reference through casts, so a non-CacheLabor
 * receiver or a non-Date value throws ClassCastException. The shared INSTANCE records the owner
 * class, property name and JVM getter signature.
 */
package app.sync

import com.alritor.crewtracksandroid.models.cache.CacheLabor
import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference1Impl

class LaborDateProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as CacheLabor).date

    override fun set(receiver: Any?, value: Any?) {
        (receiver as CacheLabor).date = value as Date
    }

    companion object {
        @JvmField
        val INSTANCE = LaborDateProperty(CacheLabor::class.java, "date", "getDate()Ljava/util/Date;", 0)
    }
}
