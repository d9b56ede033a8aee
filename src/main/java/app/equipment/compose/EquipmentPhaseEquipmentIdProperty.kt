/*
 * Holds a mutable reflective reference to the equipment_id property of EquipmentPhase.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.EquipmentPhase
import kotlin.reflect.KMutableProperty1

object EquipmentPhaseEquipmentIdProperty {
    val instance: KMutableProperty1<EquipmentPhase, Int> = EquipmentPhase::equipment_id
}
