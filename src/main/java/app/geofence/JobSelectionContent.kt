/*
 * Holds every argument GeofenceSearchContent needs, so the search screen can be drawn later by
 * calling the object as a composable. Invoke forwards the fields unchanged and in declaration
 * order.
 */
package app.geofence

import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.models.User

class JobSelectionContent(
    val nearbyJobs: List<GeofenceJobData>,
    val jobsOnSchedule: List<GeofenceJobData>,
    val isLoading: Boolean,
    val isLocationAvailable: Boolean,
    val userLocationState: UserLocationState,
    val geofenceRequirement: User.GeofenceRequirement,
    val isSubmitting: Boolean,
    val includeOtherJobs: Boolean,
    val dialog: GeofenceJobSelectionDialog?
) {

    /**
     * The dialog passes itself as dialog, so the drawn screen can call back into it.
     */
    @Composable
    operator fun invoke() {
        GeofenceSearchContent(
            nearbyJobs,
            jobsOnSchedule,
            isLoading,
            isLocationAvailable,
            userLocationState,
            geofenceRequirement,
            isSubmitting,
            includeOtherJobs,
            dialog
        )
    }
}
