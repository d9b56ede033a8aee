package app.jobs.ui

/**
 * Flags for the schedule: whether it is locked and which features are enabled.
 */
data class ScheduleFlags(
    val scheduleLocked: Boolean,
    val dynamicJobsEnabled: Boolean,
    val laborEnabled: Boolean,
    val productionEnabled: Boolean,
    val equipmentEnabled: Boolean,
    val materialsEnabled: Boolean
)
