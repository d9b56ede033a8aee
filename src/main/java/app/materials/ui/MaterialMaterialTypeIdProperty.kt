/*
 * Gives read and write access to Material.material_type_id, which the type lookup reads to collect
 * type ids.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.Material
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Reference to Material.material_type_id
internal object MaterialMaterialTypeIdProperty :
    MutablePropertyReference1Impl(Material::class.java, "material_type_id", "getMaterial_type_id()I", 0) {
    override fun get(instance: Any?): Any? {
        return (instance as Material).material_type_id
    }

    /**
     * A value that is not a Number, or an instance that is not a Material, fails the cast.
     */
    override fun set(instance: Any?, value: Any?) {
        (instance as Material).material_type_id = (value as Number).toInt()
    }
}
