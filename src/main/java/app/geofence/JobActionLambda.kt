package app.geofence

import com.alritor.crewtracksandroid.models.User

// Click action that passes the job and the geofence requirement to the handler, if there is one.
class JobActionLambda(
    listener: JobActionHandler?,
    jobData: GeofenceJobData,
    userGeofenceRequirement: User.GeofenceRequirement,
    force: Boolean,
    kind: Int
) : Function0<Unit> {
    val kind = kind
    val listener = listener
    val jobData = jobData
    val userGeofenceRequirement = userGeofenceRequirement
    val force = force

    /**
     * Both kinds make the same call; with a null listener the click does nothing.
     */
    override fun invoke() {
        when (kind) {
            // The listener's own actionContext is passed along with the job, requirement and force
            // flag; the last two arguments are always false and null.
            0 -> if (listener != null) listener.performJobAction(jobData, listener.actionContext, userGeofenceRequirement, force, false, null)
            else -> if (listener != null) listener.performJobAction(jobData, listener.actionContext, userGeofenceRequirement, force, false, null)
        }
    }
}
