package app.dialogstate

import app.schedule2.TimeAssignmentDialogData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the single time-assignment dialog: which job item (phase) and which employee
 * it assigns, what the dialog shows, and the seconds chosen so far.
 */
class TimeAssignmentState(phaseTrackerId: Int, userTrackerId: Int) {
    /** The id of one model the dialog works on. */
    class Tracker(val modelId: Int)

    val phaseTracker = Tracker(phaseTrackerId)
    val userTracker = Tracker(userTrackerId)
    val infoState = MutableStateFlow<TimeAssignmentDialogData?>(null)
    val secondsState = MutableStateFlow(0)
    var remainingSeconds = 0
}
