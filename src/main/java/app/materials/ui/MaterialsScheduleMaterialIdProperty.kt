/*
 * Gives read and write access to MaterialsSchedule.material_id, which the loader uses to turn
 * schedule rows into material ids.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.MaterialsSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Reference to MaterialsSchedule.material_id
internal object MaterialsScheduleMaterialIdProperty :
    MutablePropertyReference1Impl(MaterialsSchedule::class.java, "material_id", "getMaterial_id()I", 0) {
    override fun get(instance: Any?): Any? {
        return (instance as MaterialsSchedule).material_id
    }

    /**
     * Narrows any Number with toInt. A non-Number value, or an instance that is not a
     * MaterialsSchedule, throws ClassCastException.
     */
    override fun set(instance: Any?, value: Any?) {
        (instance as MaterialsSchedule).material_id = (value as Number).toInt()
    }
}
