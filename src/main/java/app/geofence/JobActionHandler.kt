package app.geofence

import com.alritor.crewtracksandroid.models.User

/** What a geofence dialog's Cancel and OK buttons call on the dialog that shows them. */
interface JobActionHandler {
    fun dismiss()

    /** OK: go on with [jobData] under [requirement]; [showAction] as the dialog showed it. */
    fun confirm(jobData: GeofenceJobData?, requirement: User.GeofenceRequirement, showAction: Boolean)
}
