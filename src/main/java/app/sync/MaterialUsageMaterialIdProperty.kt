/*
 * Mutable property reference for CacheMaterialUsage.materialId. Set narrows any Number with toInt,
 * so 9L stores 9 and 9.99 stores 9, while a non-numeric value or wrong receiver throws
 * ClassCastException. INSTANCE is the shared reference.
 */
package app.sync

import com.alritor.crewtracksandroid.models.cache.CacheMaterialUsage
import kotlin.jvm.internal.MutablePropertyReference1Impl

class MaterialUsageMaterialIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as CacheMaterialUsage).materialId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as CacheMaterialUsage).materialId = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = MaterialUsageMaterialIdProperty(CacheMaterialUsage::class.java, "materialId", "getMaterialId()I", 0)
    }
}
