package app.schedule.ui

/** Whether the schedule list is still loading (the pages show placeholders while empty). */
data class ScheduleLoadingState(val isLoading: Boolean = false)
