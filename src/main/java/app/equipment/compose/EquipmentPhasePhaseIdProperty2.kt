/*
 * A second mutable reflective reference to EquipmentPhase's phase_id, the same target as
 * EquipmentPhasePhaseIdProperty.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.EquipmentPhase
import kotlin.reflect.KMutableProperty1

object EquipmentPhasePhaseIdProperty2 {
    val instance: KMutableProperty1<EquipmentPhase, Int> = EquipmentPhase::phase_id
}
