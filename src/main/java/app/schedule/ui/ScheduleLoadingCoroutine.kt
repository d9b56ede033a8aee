package app.schedule.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Loads the unfinished schedules in the background, then updates the view model on the main thread
class ScheduleLoadingCoroutine(
    private val viewModel: ScheduleListViewModel
) {
    suspend fun run() {
        // Carries the list from the IO block to the Main block.
        val schedulesRef = Ref.ObjectRef<List<Schedule2>>()

        withContext(Dispatchers.IO) {
            LoadUnfinishedSchedules(viewModel, schedulesRef).run()
        }

        // withContext suspends until the IO block finishes, so the update always sees the loaded
        // list.
        withContext(Dispatchers.Main) {
            UpdateScheduleRequirements(schedulesRef, viewModel).run()
        }
    }
}
