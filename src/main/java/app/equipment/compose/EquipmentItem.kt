package app.equipment.compose

import app.multiselect.MultiselectItem
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentSchedule

/** One equipment of the schedule in the equipment list: its hours and its seconds per job item. */
data class EquipmentItem(
    val equipmentId: Int,
    override var isSelected: Boolean,
    val equipmentSchedule: EquipmentSchedule,
    val equipment: Equipment,
    val hours: Double,
    val allocations: List<AllocationData>,
) : MultiselectItem {
    override val multiselectId: Int get() = equipmentId
}
