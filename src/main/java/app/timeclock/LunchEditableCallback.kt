/*
 * A callback function object that hands a selected index and the lunch editing state to the
 * fragment's `setLunchForSelected`.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment

class LunchEditableCallback(
    private val fragment: ShiftDetailsListFragment,
    private val lunchEditableState: Schedule.LunchEditableState,
    private val kind: Int,
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Both kinds do the same thing, and `value` must be an Int; any other type fails the cast.
        when (kind) {
            0 -> {
                val index = value as Int
                fragment.setLunchForSelected(index, lunchEditableState)
            }
            else -> {
                val index = value as Int
                fragment.setLunchForSelected(index, lunchEditableState)
            }
        }
    }
}
