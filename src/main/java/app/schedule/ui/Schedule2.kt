package app.schedule.ui

import com.alritor.crewtracksandroid.models.Schedule

/**
 * One row of the schedule list (ScheduleListViewModel.buildScheduleItems): the schedule with its
 * display texts, crew, foreman and supervisor names, status flags and the jobs worked on it.
 * groupCount is set on the first row of a date group only; isLastInGroup marks the group's last row.
 */
data class Schedule2(
    val schedule: Schedule,
    val isSelected: Boolean,
    val id: Int,
    val isLocked: Boolean,
    val dateTitle: String,
    val dateString: String,
    val isToday: Boolean,
    val isLatestCreated: Boolean,
    var groupCount: Int?,
    var isLastInGroup: Boolean,
    val crewName: String?,
    val foremanName: String?,
    val assignedForeman: Int?,
    val supervisorName: String?,
    val foremanSubmitted: Boolean,
    val supervisorApproved: Boolean,
    val rejected: Boolean,
    val rejectedReason: String?,
    val workDescription: String?,
    val jobItems: List<JobDisplayData>,
    val hasPendingTimesheet: Boolean,
    val isStoredSelection: Boolean,
)
