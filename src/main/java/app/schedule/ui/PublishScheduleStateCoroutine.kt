package app.schedule.ui

internal suspend fun ScheduleListViewModel.publishScheduleState(scheduleItems: List<ScheduleItem>) {
    _schedules.value = scheduleItems

    // If createState is null it stays null. Otherwise only isLoadingCurrent is cleared.
    createState.value = createState.value?.copy(
        isLoadingCurrent = false
    )
}
