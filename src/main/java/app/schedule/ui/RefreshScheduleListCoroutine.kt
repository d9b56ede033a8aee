/*
 * Rebuilds schedule items on the IO dispatcher with fetchScheduleIds, then publishes them on the
 * main dispatcher.
 */
package app.schedule.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ScheduleListViewModel.refreshScheduleList() {
    // Refresh schedules first
    val scheduleItems = withContext(Dispatchers.IO) {
        fetchScheduleIds()
    }
    withContext(Dispatchers.Main) {
        publishScheduleState(scheduleItems)
    }
}
