package app.geofence

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.alritor.crewtracksandroid.models.User

/**
 * Builds the lazy list: a sticky-headed section for each non-empty job list, or a single
 * empty-state item when both lists are empty.
 */
class JobListContent(
    val jobsOnSchedule: List<GeofenceJobData>,
    val nearbyJobs: List<GeofenceJobData>,
    val filterState: MutableState<String>,
    val geofenceRequirement: User.GeofenceRequirement,
    val showScheduled: Boolean,
    val showNearby: Boolean,
    val dialog: GeofenceJobSelectionDialog?,
    val userLocationState: UserLocationState
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        val filter = filterState
        val requirement = geofenceRequirement
        val scheduled = showScheduled
        val nearby = showNearby
        val dialog = dialog
        val locationState = userLocationState

        // "On Schedule" section
        if (jobsOnSchedule.isNotEmpty()) {
            scope.stickyHeader {
                GeofenceHeaderBar("On Schedule")
            }
            // Matches the filter text against name or address, ignoring case
            val filteredJobs = jobsOnSchedule.filter {
                it.name.contains(filter.value, ignoreCase = true) ||
                    it.address.contains(filter.value, ignoreCase = true)
            }
            // No keys are given, so items are tracked by position and filtering shifts item state.
            scope.items(
                count = filteredJobs.size,
                key = null,
                contentType = ArrayItemAt(filteredJobs)
            ) { index ->
                ListItemIndexer(index, filteredJobs, requirement, scheduled, nearby, dialog)
            }
        }

        // "Nearby Jobs" section
        if (nearbyJobs.isNotEmpty()) {
            scope.stickyHeader {
                GeofenceHeaderBar("Nearby Jobs")
            }
            // Same filter as the scheduled section.
            val filteredNearby = nearbyJobs.filter {
                it.name.contains(filter.value, ignoreCase = true) ||
                    it.address.contains(filter.value, ignoreCase = true)
            }
            scope.items(
                count = filteredNearby.size,
                key = null,
                contentType = ListItemIndexer2(filteredNearby)
            ) { index ->
                itemKey(index, filteredNearby, requirement, scheduled, nearby, dialog)
            }
        }

        // Shown when there are no jobs at all
        if (nearbyJobs.isEmpty() && jobsOnSchedule.isEmpty()) {
            scope.item {
                LazyItemContent(locationState)
            }
        }
    }
}
