/*
 * Mutable property reference for CacheEquipmentTime.equipmentId. Set accepts any Number and
 * narrows it with toInt, so a Long 5 stores 5 and a Double 2.9 stores 2, while a non-numeric value
 * throws ClassCastException. INSTANCE is the shared reference.
 */
package app.sync

import com.alritor.crewtracksandroid.models.cache.CacheEquipmentTime
import kotlin.jvm.internal.MutablePropertyReference1Impl

class EquipmentTimeEquipmentIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as CacheEquipmentTime).equipmentId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as CacheEquipmentTime).equipmentId = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = EquipmentTimeEquipmentIdProperty(CacheEquipmentTime::class.java, "equipmentId", "getEquipmentId()I", 0)
    }
}
