package app.schedule.ui

import app.featureflags.AppState
import app.featureflags.UserSession

/** The date group title, shown in the left cell of the group's first row. */
val Schedule2.name: String get() = dateTitle
val Schedule2.title: String? get() = crewName
/** Rows in the date group; set on the group's first row only. */
val Schedule2.itemCount: Int? get() = groupCount
val Schedule2.isOwn: Boolean get() = assignedForeman == UserSession.userId
val Schedule2.expanded: Boolean get() = isSelected
val Schedule2.primaryValue: String? get() = foremanName
val Schedule2.primaryDone: Boolean get() = foremanSubmitted
val Schedule2.secondaryValue: String? get() = supervisorName
val Schedule2.secondaryDone: Boolean get() = supervisorApproved
val Schedule2.secondaryWarning: Boolean get() = rejected
val Schedule2.jobs: List<JobDisplayData> get() = jobItems
val Schedule2.highlightDivider: Boolean get() = !isLastInGroup
val Schedule2.flagged: Boolean get() = hasPendingTimesheet
/** Opening the newest schedule of today first offers the user's unfinished ones. */
val Schedule2.checkUnfinished: Boolean get() = isLatestCreated
/** The schedule being worked on now. */
val Schedule2.inProgress: Boolean get() = id == AppState.getSelectedScheduleId()
