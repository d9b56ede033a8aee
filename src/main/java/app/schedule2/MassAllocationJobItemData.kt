/*
 * Holds one job item for mass allocation; `id`, `phase` and `phaseName` return `itemId`, `jobItem`
 * and `itemName` unchanged.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase

data class MassAllocationJobItemData(
	val jobName: String,
	val itemName: String,
	val itemId: Int,
	val editableState: Phase.EditableState,
	val secondsAllocated: Int,
	val jobItem: Phase,
	val job: Job,
) {
	val id: Int get() = itemId
	val phase: Phase get() = jobItem
	val phaseName: String get() = itemName
}
