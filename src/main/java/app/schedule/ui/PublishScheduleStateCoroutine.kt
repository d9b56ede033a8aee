/*
 * Publishes the schedule items, then clears isLoading; a null loading state stays null.
 */
package app.schedule.ui


internal suspend fun ScheduleListViewModel.publishScheduleState(scheduleItems: List<Schedule2>) {
    _schedules.value = scheduleItems

    loadingState.value = loadingState.value?.copy(
        isLoading = false
    )
}
