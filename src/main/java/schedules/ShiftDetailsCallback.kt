package schedules

import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment

/**
 * Click of the shift list's lunch dialog button: sets the lunch of the selected shifts for
 * [lunchEditableState]. [kind] is the action number the dialog gives it.
 */
class ShiftDetailsCallback(
    private val kind: Int,
    private val fragment: ShiftDetailsListFragment,
    private val lunchEditableState: Schedule.LunchEditableState,
) : () -> Unit {
    override fun invoke() {
        fragment.adjustLunchForSelected(lunchEditableState)
    }
}
