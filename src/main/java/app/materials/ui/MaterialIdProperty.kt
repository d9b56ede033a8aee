/*
 * Exposes the material_id property reference that the loader uses to read each schedule row's
 * material id.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.MaterialsSchedule
import kotlin.reflect.KMutableProperty1

object MaterialIdProperty {
    val materialId: KMutableProperty1<MaterialsSchedule, Int> = MaterialsSchedule::material_id
}
