/*
 * Handles a tap on a job row. In multi-select mode it toggles that job's selection by id;
 * otherwise it opens the job's details. A null mode value counts as not multi-select, so the tap
 * navigates.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.ui.job.JobsListFragment

internal class JobClickAction(
    private val fragment: JobsListFragment,
    private val selection: JobDataRow,
) : Function0<Unit> {
    override fun invoke() {
        fragment.apply {
            if (model.multiSelectMode.value == true) {
                model.toggleSelection(
                    multiselectId = selection.job.id,
                )
            } else {
                navigateToJobDetails(
                    jobId = selection.job.id,
                )
            }
        }
    }
}
