/*
 * Mutable reference to MaterialsPhase.phase_id. get casts the receiver and returns the Int, while
 * set truncates any Number by toInt, so 2.8 stores 2; null throws.
 */
package app.materials.ui2

import com.alritor.crewtracksandroid.models.MaterialsPhase
import kotlin.jvm.internal.MutablePropertyReference1Impl

object PhaseIdAccessor : MutablePropertyReference1Impl(
    MaterialsPhase::class.java, "phase_id", "getPhase_id()I", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MaterialsPhase).phase_id
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MaterialsPhase).phase_id = (value as Number?)!!.toInt()
    }
}
