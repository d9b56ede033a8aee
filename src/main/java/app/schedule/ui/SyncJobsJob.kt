/*
 * Fetches past schedules and builds their items on Dispatchers.Default, then on Main stores them
 * in pastSchedules and copies loadingState with its first field set to false.
 */
package app.schedule.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncJobs(vm: ScheduleListViewModel) {
    val items = withContext(Dispatchers.Default) {
        val model = ScheduleRepository.getPastSchedules()
        vm.buildScheduleItems(0, model)
    }
    withContext(Dispatchers.Main) {
        vm.pastSchedules.value = items
        vm.loadingState.value = vm.loadingState.value?.copy(false)
    }
}
