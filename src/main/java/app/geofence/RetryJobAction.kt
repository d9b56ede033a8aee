/*
 * A callback that hands one job, its geofence requirement and the notify flag to the dialog's
 * handleJobAction, the same call ConfirmJobAction makes.
 */
package app.geofence

import com.alritor.crewtracksandroid.models.User

class RetryJobAction(
    val dialog: GeofenceJobSelectionDialog?,
    val job: GeofenceJobData,
    val requirement: User.GeofenceRequirement,
    val notify: Boolean
) : () -> Unit {

    override fun invoke() {
        // If the dialog is null, nothing happens; otherwise user ids and includeOtherJobs are read
        // from the dialog.
        dialog?.let {
            it.handleJobAction(
                job,
                it.userIds,
                requirement,
                notify,
                it.includeOtherJobs,
                null
            )
        }
    }
}
