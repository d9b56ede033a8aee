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
) {
    /** Nothing on a locked schedule can be changed. */
    val isLocked: Boolean get() = scheduleLocked

    /** Production is entered on this schedule, so its job item actions are shown. */
    val isVisible: Boolean get() = productionEnabled

    /** Job items can be picked for their group actions (production is entered here). */
    val canChangeStatus: Boolean get() = productionEnabled
}
