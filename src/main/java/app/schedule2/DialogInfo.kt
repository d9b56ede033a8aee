package app.schedule2

import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.User

/** What the time assignment dialog shows (DialogCallbacks.onShown fills it). */
typealias DialogInfo = TimeAssignmentDialogData

/** The employee the time goes to. */
val DialogInfo.item: User get() = user

/** The job item the time goes on. */
val DialogInfo.phase: Phase get() = jobItem

/** The most seconds the slider may reach. */
val DialogInfo.totalSeconds: Int get() = maxAvailableSeconds

/** Without the timeclock the hours are set here; with it they come from the clocked time. */
val DialogInfo.isEditable: Boolean get() = !timeclockEnabled
