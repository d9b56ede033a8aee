/*
 * A second mutable reflective reference to EquipmentPhase's schedule_id, the same target as
 * EquipmentPhaseScheduleIdProperty.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.EquipmentPhase
import kotlin.reflect.KMutableProperty1

object EquipmentPhaseScheduleIdProperty2 {
    val instance: KMutableProperty1<EquipmentPhase, Int> = EquipmentPhase::schedule_id
}
