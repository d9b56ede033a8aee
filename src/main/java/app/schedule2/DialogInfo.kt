package app.schedule2

import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.User

/** The employee the time goes to. */
val TimeAssignmentDialogData.item: User get() = user

/** The job item the time goes on. */
val TimeAssignmentDialogData.phase: Phase get() = jobItem

/** The most seconds the slider may reach. */
val TimeAssignmentDialogData.totalSeconds: Int get() = maxAvailableSeconds

/** Without the timeclock the hours are set here; with it they come from the clocked time. */
val TimeAssignmentDialogData.isEditable: Boolean get() = !timeclockEnabled
