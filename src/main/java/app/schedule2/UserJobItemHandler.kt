/*
 * A callback that forwards the given user row and job item to the fragment's onAllocationClicked;
 * every kind value leads to this same call.
 */
package app.schedule2

import com.alritor.crewtracksandroid.ui.timeAssignment.TimeAssignmentFragment

// Forwards a (user, job item) pair to the fragment.
class UserJobItemHandler(
    val fragment: TimeAssignmentFragment,
    val kind: Int,
) : (ScheduleUserDataRow, JobItemData) -> Unit {
    override fun invoke(
        user: ScheduleUserDataRow,
        jobItem: JobItemData,
    ) {
        when (kind) {
            0 -> fragment.onAllocationClicked(user, jobItem)
            else -> fragment.onAllocationClicked(user, jobItem)
        }
    }
}
