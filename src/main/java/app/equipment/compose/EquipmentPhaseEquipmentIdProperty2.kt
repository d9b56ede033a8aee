/*
 * A second mutable reflective reference to EquipmentPhase's equipment_id, the same target as
 * EquipmentPhaseEquipmentIdProperty.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.EquipmentPhase
import kotlin.reflect.KMutableProperty1

object EquipmentPhaseEquipmentIdProperty2 {
    val instance: KMutableProperty1<EquipmentPhase, Int> = EquipmentPhase::equipment_id
}
