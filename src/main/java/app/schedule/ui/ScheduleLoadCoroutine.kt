/*
 * Loads reference data on the IO dispatcher, then publishes the repository state to the view model
 * on Main, only after that load has finished.
 */
package app.schedule.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScheduleLoadCoroutine(val viewModel: ScheduleListViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            ScheduleRepository.loadScheduleReferenceData()
        }
        withContext(Dispatchers.Main) {
            OrganizationSettingsPublisher(viewModel).publish()
        }
    }
}
