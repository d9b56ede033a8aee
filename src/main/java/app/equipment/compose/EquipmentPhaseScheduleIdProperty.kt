/*
 * Holds a mutable reflective reference to the schedule_id property of EquipmentPhase.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.EquipmentPhase
import kotlin.reflect.KMutableProperty1

object EquipmentPhaseScheduleIdProperty {
    val instance: KMutableProperty1<EquipmentPhase, Int> = EquipmentPhase::schedule_id
}
