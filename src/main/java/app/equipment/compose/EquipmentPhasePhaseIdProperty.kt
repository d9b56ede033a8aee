/*
 * Holds a mutable reflective reference to the phase_id property of EquipmentPhase.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.EquipmentPhase
import kotlin.reflect.KMutableProperty1

object EquipmentPhasePhaseIdProperty {
    val instance: KMutableProperty1<EquipmentPhase, Int> = EquipmentPhase::phase_id
}
