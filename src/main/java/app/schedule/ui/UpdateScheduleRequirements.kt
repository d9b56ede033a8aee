/*
 * Runs on the main thread after the background load, publishing the loaded list, hiding the create
 * button, then recomputing the creation requirements.
 */
package app.schedule.ui

import kotlin.jvm.internal.Ref
import androidx.lifecycle.MutableLiveData

// Publishes the loaded schedules and refreshes the creation state
class UpdateScheduleRequirements(
    private val schedulesRef: Ref.ObjectRef<List<Schedule2>>,
    private val viewModel: ScheduleListViewModel
) {
    /**
     * A null createState value stays null, since copy is skipped; setting value needs the main
     * thread.
     */
    fun run() {
        (viewModel.schedules as MutableLiveData).value = schedulesRef.element
        (viewModel.createState as MutableLiveData).value = viewModel.createState.value?.copy(showCreateButton = false)
        viewModel._creationRequirements = viewModel.createScheduleOptions()
    }
}
