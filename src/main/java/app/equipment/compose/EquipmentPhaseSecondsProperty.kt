/*
 * Holds a mutable reflective reference to the seconds property of EquipmentPhase, so it can be
 * read or set.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.EquipmentPhase
import kotlin.reflect.KMutableProperty1

object EquipmentPhaseSecondsProperty {
    val instance: KMutableProperty1<EquipmentPhase, Int> = EquipmentPhase::seconds
}
