/*
 * Holds what the dialog shows: the equipment, the job, the phase (as jobItem) and the most seconds
 * that may be allocated.
 */
package app.equipment.compose

import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase

data class EquipmentTimeDialogData(
    val equipment: Equipment,
    val job: Job,
    val jobItem: Phase,
    val maxSecondsToAllocate: Int
)
