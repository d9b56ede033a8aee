/*
 * Mutable reference to MaterialsPhase.material_id, an Int getter per the descriptor. get casts the
 * receiver, and set converts any Number with toInt, so 4.9 stores 4; a null value throws.
 */
package app.materials.ui2

import com.alritor.crewtracksandroid.models.MaterialsPhase
import kotlin.jvm.internal.MutablePropertyReference1Impl

object MaterialIdAccessor : MutablePropertyReference1Impl(
    MaterialsPhase::class.java, "material_id", "getMaterial_id()I", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MaterialsPhase).material_id
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MaterialsPhase).material_id = (value as Number?)!!.toInt()
    }
}
