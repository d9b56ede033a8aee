/*
 * Pairs one Equipment with its EquipmentType in a value-compared data holder.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentType

internal data class EquipmentSelectionData(
    val equipment: Equipment,
    val type: EquipmentType
)
