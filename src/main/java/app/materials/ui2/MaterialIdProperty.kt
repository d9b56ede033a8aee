package app.materials.ui2

import com.alritor.crewtracksandroid.models.MaterialsPhase
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Writable property reference for material_id on MaterialsPhase. Reads return the Int, and writes
 * accept any Number truncated by toInt, so 7.2 becomes 7; null fails the !! check.
 */
object MaterialIdProperty : MutablePropertyReference1Impl(
    MaterialsPhase::class.java, "material_id", "getMaterial_id()I", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MaterialsPhase).material_id
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MaterialsPhase).material_id = (value as Number?)!!.toInt()
    }
}
