package app.schedule.ui

/**
 * What the schedule list shows from the organization's settings: the titles of the crew lead and
 * the supervisor, whether this user may create a schedule now, and whether the list may be used
 * offline (otherwise an empty list shows the offline banner).
 */
data class ScheduleFormState(
    val crewLeadLabel: String = "Crew Lead",
    val supervisorLabel: String = "Supervisor",
    val showCreateButton: Boolean = false,
    val offlineAllowed: Boolean = false,
)
