/*
 * Recomposition callback that re-invokes a dialog composable with the arguments captured when it
 * was built. Kind 0 calls GeofenceDialogContent and every other kind calls GeofenceDialog. The
 * composer passed to invoke is forwarded, radius is passed with its lowest bit set and flags
 * unchanged. The Int argument of invoke is not used.
 */
package app.geofence

import androidx.compose.runtime.Composer

import com.alritor.crewtracksandroid.models.User

// Recomposition callback that calls GeofenceDialogContent (kind 0) or GeofenceDialog again with the same arguments.
class JobGeofenceAction(
    jobData: GeofenceJobData,
    forceCheck: Boolean,
    userLocationState: LocationState,
    userInside: Boolean,
    userGeofenceRequirement: User.GeofenceRequirement,
    handler: JobActionHandler?,
    radius: Int,
    flags: Int,
    kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Captured once at construction; every call of invoke reuses these same values.
     */
    val kind = kind
    val jobData = jobData
    val forceCheck = forceCheck
    val userLocationState = userLocationState
    val userInside = userInside
    val userGeofenceRequirement = userGeofenceRequirement
    val handler = handler
    val radius = radius
    val flags = flags

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            // radius or 1 sets only the lowest bit, e.g. 4 becomes 5 and 5 stays 5.
            0 -> GeofenceDialogContent(jobData, forceCheck, userLocationState, userInside, userGeofenceRequirement, handler, p1, radius or 1, flags)
            else -> GeofenceDialog(jobData, forceCheck, userLocationState, userInside, userGeofenceRequirement, handler, p1, radius or 1, flags)
        }
    }
}
