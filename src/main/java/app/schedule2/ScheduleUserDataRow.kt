/*
 * Holds one user's row data for the schedule list, including the multiselect id and selection
 * state.
 */
package app.schedule2

import app.multiselect.MultiselectItem
import com.alritor.crewtracksandroid.models.SchedulesUser

/**
 * Because isSelected is a var and part of the data class, toggling it changes equals and hashCode.
 */
data class ScheduleUserDataRow(
    override val multiselectId: Int,
    override var isSelected: Boolean,
    val schedulesUser: SchedulesUser,
    val userName: String,
    val photoFsKey: String?,
    val totalSeconds: Int?,
    val secondsUnallocated: Int?,
    val noTimeAvailable: Boolean,
    val needsAttention: Boolean?,
    val autoAllocateAvailable: Boolean,
    val timeAllocations: List<AllocationData>,
) : MultiselectItem
