/*
 * Mutable property reference for CacheProduction.phaseId. Set narrows any Number with toInt, so 6L
 * stores 6 and 6.7 stores 6, while a non-numeric value or wrong receiver throws
 * ClassCastException. INSTANCE is the shared reference.
 */
package app.sync

import com.alritor.crewtracksandroid.models.cache.CacheProduction
import kotlin.jvm.internal.MutablePropertyReference1Impl

class ProductionPhaseIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as CacheProduction).phaseId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as CacheProduction).phaseId = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = ProductionPhaseIdProperty(CacheProduction::class.java, "phaseId", "getPhaseId()I", 0)
    }
}
