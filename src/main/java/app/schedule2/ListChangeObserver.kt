/*
 * One-shot observer: on the first rows update it detaches from the fragment model's rows and
 * assigns the stored index range.
 */
package app.schedule2

import androidx.lifecycle.Observer
import com.alritor.crewtracksandroid.ui.timeAssignment.TimeAssignmentFragment

internal class ListChangeObserver(
    private val fragment: TimeAssignmentFragment,
    private val startIndex: Int,
    private val endIndex: Int
) : Observer<List<ScheduleUserDataRow>> {
    override fun onChanged(
        value: List<ScheduleUserDataRow>
    ) {
        // Detaching first keeps later updates from repeating the assignment.
        fragment.model.rows.removeObserver(this)
        fragment.assignByIds(startIndex, endIndex)
    }
}
