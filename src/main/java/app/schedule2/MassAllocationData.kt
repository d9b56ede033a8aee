package app.schedule2

/**
 * Defaults give an empty screen with auto-allocation offered and adding jobs off.
 */
data class MassAllocationData(
	val employees: List<MassAllocationUserData> = listOf(),
	val jobItems: List<MassAllocationJobItemData> = listOf(),
	val addJobsAllowed: Boolean = false,
	val autoAllocateAvailable: Boolean = true,
	val isLoading: Boolean = false,
	val hasError: Boolean = false,
) {
	/** The selected employees' rows. */
	val users: List<MassAllocationUserData> get() = employees

	/** The button column's two buttons: add job items, and assign time (auto-allocate). */
	val showPrimaryButton: Boolean get() = addJobsAllowed
	val showSecondaryButton: Boolean get() = autoAllocateAvailable
}
