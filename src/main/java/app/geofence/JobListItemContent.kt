/*
 * Renders one job row of a lazy list, wiring the row's tap to a SelectOrErrorAction and ending
 * with a divider.
 */
package app.geofence

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.models.User
import androidx.compose.material3.HorizontalDivider

@Composable
internal fun LazyItemScope.JobListItemContent(
    jobs: List<JobItemDataRow>,
    idx: Int,
    item: GeofenceJobData,
    selection: AddJobItemGeofenceDialog,
    geofenceRequirement: User.GeofenceRequirement?,
    clockingIn: Boolean,
) {
    // idx must be a valid index into jobs, or this lookup throws.
    val job = jobs[idx]
    AddJobItemGeofenceContent(job, SelectOrErrorAction(item, selection, geofenceRequirement, clockingIn, job))
    HorizontalDivider()
}
