/*
 * Exposes a reference to MaterialsPhase's mutable Int property material_id.
 */
package app.materials.ui2

import com.alritor.crewtracksandroid.models.MaterialsPhase
import kotlin.reflect.KMutableProperty1

object MaterialsPhaseMaterialIdProperty {
    val materialIdProperty: KMutableProperty1<MaterialsPhase, Int> = MaterialsPhase::material_id
}
