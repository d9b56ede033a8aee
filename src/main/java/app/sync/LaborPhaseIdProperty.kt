/*
 * Mutable property reference for CacheLabor.phaseId. Set narrows any Number with toInt, so 4L
 * stores 4 and 4.6 stores 4; a non-numeric value or wrong receiver throws ClassCastException.
 * INSTANCE is the shared reference.
 */
package app.sync

import com.alritor.crewtracksandroid.models.cache.CacheLabor
import kotlin.jvm.internal.MutablePropertyReference1Impl

class LaborPhaseIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as CacheLabor).phaseId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as CacheLabor).phaseId = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = LaborPhaseIdProperty(CacheLabor::class.java, "phaseId", "getPhaseId()I", 0)
    }
}
