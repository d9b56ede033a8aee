/*
 * Exposes CacheMaterialUsage.date as a mutable property reference through casts, so a receiver of
 * another type or a non-Date value throws ClassCastException. The shared INSTANCE records the
 * owner class, property name and JVM getter signature.
 */
package app.sync

import com.alritor.crewtracksandroid.models.cache.CacheMaterialUsage
import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference1Impl

class MaterialUsageDateProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as CacheMaterialUsage).date

    override fun set(receiver: Any?, value: Any?) {
        (receiver as CacheMaterialUsage).date = value as Date
    }

    companion object {
        @JvmField
        val INSTANCE = MaterialUsageDateProperty(CacheMaterialUsage::class.java, "date", "getDate()Ljava/util/Date;", 0)
    }
}
