/*
 * Handles callbacks from the job details screen: mode 0 saves the chosen status as a status-change
 * event in the model's realm, and any other mode refreshes the model.
 */
package app.jobs.ui

import app.featureflags.UserSession
import com.alritor.crewtracksandroid.models.JobStatus
import com.alritor.crewtracksandroid.models.JobStatusChange
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment

// mode 0 records a job status change, any other mode refreshes the model
class JobDetailsCallback(val jobDetailsFragment: JobDetailsFragment, val mode: Int) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val status = arg as JobStatus
                val viewModel = jobDetailsFragment.model

                // Nothing is recorded until job details are loaded, and a missing schedule is
                // stored as id 0.
                val job = viewModel.jobDetails.value?.job ?: return
                val event = JobStatusChange(
                    status.id,
                    job.id,
                    viewModel.schedule?.id ?: 0,
                    UserSession.userId,
                    status.name
                )
                event.insert(viewModel.realm)
            }
            else -> {
                // The cast only checks that the argument is a Boolean; its value is not used.
                arg as Boolean
                jobDetailsFragment.model.refresh()
            }
        }
    }
}
