package app.schedule.ui

import app.schedule.ui.Schedule2 as ScheduleItem

internal suspend fun ScheduleListViewModel.publishScheduleState(scheduleItems: List<ScheduleItem>) {
    _schedules.value = scheduleItems

    // If createState is null it stays null. Otherwise only isLoadingCurrent is cleared.
    loadingState.value = loadingState.value?.copy(
        isLoading = false
    )
}
