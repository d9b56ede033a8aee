/*
 * A callback that hands one job, its geofence requirement and the notify flag to the dialog's
 * handleJobAction.
 */
package app.geofence

import com.alritor.crewtracksandroid.models.User

class ConfirmJobAction(
    val dialog: GeofenceJobSelectionDialog?,
    val job: GeofenceJobData,
    val requirement: User.GeofenceRequirement,
    val notify: Boolean
) : () -> Unit {

    override fun invoke() {
        // If the dialog is null, the tap does nothing; otherwise user ids and includeOtherJobs are
        // read from the dialog itself.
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
