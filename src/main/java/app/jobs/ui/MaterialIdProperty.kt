/*
 * Reads and writes material_id on a MaterialsPhase through a property reference. Get returns the
 * Int boxed as Any?. Set narrows any Number with toInt and throws on other types.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.MaterialsPhase
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MaterialIdProperty : MutablePropertyReference1Impl(
    MaterialsPhase::class.java,
    "material_id",
    "getMaterial_id()I",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as MaterialsPhase).material_id

    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as MaterialsPhase).material_id = (value as Number).toInt()
    }
}
