/*
 * Reads schedule data on the IO dispatcher with queryScheduleData, then applies it on the main
 * dispatcher.
 */
package app.schedule.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ScheduleListViewModel.loadScheduleData() {
    val selectedSchedules = withContext(Dispatchers.IO) {
        queryScheduleData()
    }

    withContext(Dispatchers.Main) {
        applyScheduleData(selectedSchedules)
    }
}
