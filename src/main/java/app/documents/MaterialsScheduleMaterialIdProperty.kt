package app.documents

import com.alritor.crewtracksandroid.models.MaterialsSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference to MaterialsSchedule.material_id. Both accessors cast the receiver, so a
 * receiver of another type throws.
 */
object MaterialsScheduleMaterialIdProperty : MutablePropertyReference1Impl(MaterialsSchedule::class.java, "material_id", "getMaterial_id()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as MaterialsSchedule).material_id
    }

    /**
     * Any Number is narrowed with toInt, so 13L stores 13. A null value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MaterialsSchedule).material_id = (value as Number).toInt()
    }
}
