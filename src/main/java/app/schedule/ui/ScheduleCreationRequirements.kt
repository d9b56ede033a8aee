package app.schedule.ui

// Data class for requirements check result
data class ScheduleCreationRequirements(
    val openScheduleCreationDialog: Boolean = false,
    val unfinishedSchedules: List<Schedule2> = emptyList(),
    val schedulesMustBeFinished: Boolean = false,
    val cannotCreateSchedule: Boolean = false
)
