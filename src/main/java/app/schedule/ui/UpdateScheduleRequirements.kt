package app.schedule.ui

import kotlin.jvm.internal.Ref

// Publishes the loaded schedules and refreshes the creation state
class UpdateScheduleRequirements(
    private val schedulesRef: Ref.ObjectRef<List<ScheduleListItem>>,
    private val viewModel: ScheduleListViewModel
) {
    fun run() {
        viewModel.schedules.value = schedulesRef.element
        // A null createState stays null; otherwise only its second field is cleared.
        viewModel.createState.value = viewModel.createState.value?.copy(second = false)
        // Recomputed after the new list is published, keeping this order.
        viewModel.currentCreateState = viewModel.createScheduleOptions()
    }
}
