package app.schedule2

import app.timeclock.LunchDialog
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeAssignment.TimeAssignmentFragment
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsItemFragment

/** The employees a time assignment removal confirms. */
typealias SelectedEmployees = List<User>

/**
 * Button actions of confirmation dialogs; kind fixes what first and second hold:
 * 1 removes the employees (second) from the schedule of the time assignment page (first),
 * 4 opens the lunch dialog (first) over the shift details page (second),
 * 9 runs the action (second) whose unsaved changes were discarded on the activity (first),
 * 12 accepts the queued navigation action (second) through the accept callback (first).
 */
class TimeclockCallback(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (first as TimeAssignmentFragment).model.removeFromSchedule(second as SelectedEmployees)
            4 -> (first as LunchDialog).show((second as ShiftDetailsItemFragment).alritorActivity)
            9 -> (second as () -> Unit).invoke()
            12 -> (first as (Any?) -> Any?).invoke(second)
        }
    }
}
