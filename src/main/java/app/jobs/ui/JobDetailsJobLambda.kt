/*
 * Captures a job, its schedule flags, enabled state, index and optional callback, and on invoke
 * passes them unchanged to JobDetailsFragment.Notice.
 */
package app.jobs.ui

import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment

class JobDetailsJobLambda(
    private val fragment: JobDetailsFragment,
    private val job: Job,
    private val jobStatusActions: ScheduleFlags?,
    private val enabled: Boolean,
    private val index: Int,
    private val callback: (() -> Unit)?
) {
    @Composable
    operator fun invoke() {
        fragment.Notice(job, jobStatusActions, enabled, index, callback)
    }
}
