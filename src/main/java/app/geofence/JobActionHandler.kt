package app.geofence

import com.alritor.crewtracksandroid.models.User

/** What a geofence dialog's Cancel and OK buttons call on the dialog that shows them. */
interface JobActionHandler {
    fun dismiss()

    /** OK: go on with [jobData] under [requirement]; [showAction] as the dialog showed it. */
    fun confirm(jobData: GeofenceJobData?, requirement: User.GeofenceRequirement, showAction: Boolean)

    /** The users the dialog clocks (JobActionLambda passes them on to [performJobAction]). */
    val actionContext: List<Int> get() = emptyList()

    /** A tapped job: a job-selection dialog routes it (BaseDialog.handleJobAction), else it is confirmed. */
    fun performJobAction(
        job: GeofenceJobData, userIds: List<Int>, requirement: User.GeofenceRequirement,
        geofenceSkipped: Boolean, includeRestricted: Boolean, onComplete: (() -> Unit)?,
    ) {
        val dialog = this as? BaseDialog
        if (dialog != null) dialog.handleJobAction(job, userIds, requirement, geofenceSkipped, includeRestricted, onComplete)
        else confirm(job, requirement, geofenceSkipped)
    }
}
