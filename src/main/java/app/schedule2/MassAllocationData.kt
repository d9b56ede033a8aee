package app.schedule2

import com.alritor.crewtracksandroid.models.Job

/**
 * Defaults give an empty screen with auto-allocation offered and adding jobs off.
 */
data class MassAllocationData(
	val employees: List<ScheduleUserDataRow> = listOf(),
	val jobs: List<Job> = listOf(),
	val addJobsAllowed: Boolean = false,
	val autoAllocateAvailable: Boolean = true,
)
