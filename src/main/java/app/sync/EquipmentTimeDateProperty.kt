/*
 * Exposes CacheEquipmentTime.date as a mutable property reference, reading and writing through
 * casts, so a receiver of another type or a non-Date value throws ClassCastException. The shared
 * INSTANCE carries the owner class, property name and JVM getter signature.
 */
package app.sync

import com.alritor.crewtracksandroid.models.cache.CacheEquipmentTime
import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference1Impl

class EquipmentTimeDateProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as CacheEquipmentTime).date

    override fun set(receiver: Any?, value: Any?) {
        (receiver as CacheEquipmentTime).date = value as Date
    }

    companion object {
        @JvmField
        val INSTANCE = EquipmentTimeDateProperty(CacheEquipmentTime::class.java, "date", "getDate()Ljava/util/Date;", 0)
    }
}
