/*
 * Builds the lazy list for the job-selection dialog. It has an "On Schedule" section and a "Nearby
 * Jobs" section, each with a sticky header and rows filtered by the shared filter text. A single
 * message row appears when both lists are empty. Each row draws the job and wires its tap to a
 * ConfirmJobAction that calls back into the dialog.
 */
package app.geofence

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.featureflags.UserSession
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R
import androidx.compose.runtime.MutableState
import com.alritor.crewtracksandroid.models.User

/**
 * It is invoked with a LazyListScope, so an instance can stand wherever lazy-list content is
 * expected.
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
            // The header depends on the unfiltered list, so a filter that matches nothing still
            // leaves the header with no rows under it.
            scope.stickyHeader {
                GeofenceHeaderBar("On Schedule")
            }
            // Matches the filter text against name or address, ignoring case
            val filteredJobs = jobsOnSchedule.filter {
                // Example: the filter "main" keeps a job at "12 Main St" even when its name lacks
                // the word.
                it.name.contains(filter.value, ignoreCase = true) ||
                    it.address.contains(filter.value, ignoreCase = true)
            }
            // With key = null, rows are keyed by position. The content types come from the same
            // filtered list, so they line up with the indices given to each row.
            scope.items(
                count = filteredJobs.size,
                key = null,
                contentType = JobItemContentTypeLookup(filteredJobs)
            ) { index ->
                ListItemIndexer(index, filteredJobs, requirement, scheduled, nearby, dialog)
            }
        }

        // "Nearby Jobs" section
        if (nearbyJobs.isNotEmpty()) {
            scope.stickyHeader {
                GeofenceHeaderBar("Nearby Jobs")
            }
            val filteredNearby = nearbyJobs.filter {
                it.name.contains(filter.value, ignoreCase = true) ||
                    it.address.contains(filter.value, ignoreCase = true)
            }
            scope.items(
                count = filteredNearby.size,
                key = null,
                contentType = JobItemContentTypeLookup(filteredNearby)
            ) { index ->
                itemKey(index, filteredNearby, requirement, scheduled, nearby, dialog)
            }
        }

        // Shown when there are no jobs at all
        if (nearbyJobs.isEmpty() && jobsOnSchedule.isEmpty()) {
            // This checks the unfiltered lists, so the message does not appear when the filter
            // alone hides every row.
            scope.item {
                LazyItemContent(locationState)
            }
        }
    }
}

// The pieces this list names (as GeofenceJobListContent draws them).

/** A job's name and address, as the search matches them (no address matches as empty text). */
val GeofenceJobData.name: String get() = jobName
val GeofenceJobData.address: String get() = jobAddress ?: ""

/** A section's sticky title. */
@Composable
fun GeofenceHeaderBar(title: String) = Text(
    text = title,
    modifier = Modifier.fillMaxWidth().background(ThemeColors.headerBackground).padding(horizontal = 24.dp, vertical = 8.dp),
    fontWeight = FontWeight.Bold
)

/** Row [index] of [jobs]: the job, whose tap runs the dialog's job action; a divider under it. */
@Composable
fun LazyItemScope.ListItemIndexer(
    index: Int, jobs: List<GeofenceJobData>, requirement: User.GeofenceRequirement, ongoingOn: Boolean, geofenceEnabled: Boolean,
    dialog: GeofenceJobSelectionDialog?,
) {
    // The index is valid only because items() was given count = jobs.size over this same list.
    val job = jobs[index]
    // Kilometres are used only when the session has an organization and its use_km is true; a
    // missing organization gives false.
    renderJobItem(
        job = job,
        userGeofenceRequirement = requirement,
        usesKilometers = UserSession.organization?.use_km == true,
        locationRequired = geofenceEnabled,
        onClick = ConfirmJobAction(dialog, job, requirement, ongoingOn)
    )
    // A divider follows every row, including the last row of each section.
    HorizontalDivider()
}

/**
 * Forwards unchanged to ListItemIndexer; the nearby section uses this, so both sections draw
 * identical rows.
 */
@Composable
fun LazyItemScope.itemKey(
    index: Int, jobs: List<GeofenceJobData>, requirement: User.GeofenceRequirement, ongoingOn: Boolean, geofenceEnabled: Boolean,
    dialog: GeofenceJobSelectionDialog?,
) = ListItemIndexer(index, jobs, requirement, ongoingOn, geofenceEnabled, dialog)

/** The line shown when there are no jobs at all: no location yet, or pick a job. */
@Composable
fun LazyItemContent(locationState: UserLocationState) = Text(
    text = stringResource(if (locationState == UserLocationState.Unknown) R.string.no_location_permission_title else R.string.please_select_job),
    modifier = Modifier.padding(24.dp)
)
