/*
 * Starts selection mode with one job item already selected and sets autoDismiss to false. It does
 * this only when a schedule is given, the schedule is unlocked and allows status changes, and
 * dynamic jobs are off.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import androidx.compose.runtime.MutableState

class JobDetailsAutoDismissAction(
    val scheduleLocked: ScheduleFlags?,
    val dynamicJobsEnabled: Boolean,
    val viewJobDetails: JobDetailsFragment,
    val jobItemData: JobItemDataRow,
    val autoDismiss: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (scheduleLocked != null) {
            if (!scheduleLocked.isLocked && !dynamicJobsEnabled && scheduleLocked.canChangeStatus) {
                // Comparing with false skips both true and null, so an unset selection mode never
                // starts a selection.
                if (viewJobDetails.model.selectionMode.value == false) {
                    viewJobDetails.model.enterSelectionMode()
                    viewJobDetails.model.toggleSelection(jobItemData.jobItem.id)
                    autoDismiss.value = false
                }
            }
        }
    }
}
