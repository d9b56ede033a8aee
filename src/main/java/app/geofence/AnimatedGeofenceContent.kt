/*
 * Renders the body of a geofence job dialog for one AnimatedContent target, where the target is
 * either a job or null. With a job, a header for it sits above that job's item rows; without one,
 * the list of jobs is shown. An empty list with a blank search query gets a centered message and a
 * divider in place of the list. A non-blank query always gets a list, even an empty one, so the
 * user sees no message while searching.
 */
package app.geofence

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import components.CtLazyColumn
import androidx.compose.material3.HorizontalDivider
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.User

class AnimatedGeofenceContent(
    private val callbacks: AddJobItemGeofenceDialog,
    private val selectedJob: GeofenceJobData?,
    private val requirement: User.GeofenceRequirement,
    private val searchQuery: String,
    private val items: List<GeofenceJobData>,
    private val filteredItems: List<JobItemDataRow>,
    private val enabled: Boolean,
    private val showHint: Boolean,
    private val showEditAction: Boolean,
) : @Composable (AnimatedContentScope, GeofenceJobData?) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, job: GeofenceJobData?) {
        // noItems and hasItems only say whether a job target is present, not how many rows any
        // list holds.
        val noItems = job == null
        val hasItems = job != null
        Column(Modifier.fillMaxSize()) {
            if (job != null) {
                SelectedJobHeader(job, enabled, requirement, showHint, showEditAction, callbacks)
            }
            // Example: no job, an empty items list and a blank query give the no-job-items
            // message; the same state with a query of "x" falls through to an empty job list
            // instead.
            if (noItems && items.isEmpty() && searchQuery.isBlank()) {
                Text(
                    stringResource(R.string.geofence_no_job_items),
                    modifier = Modifier
                        .background(ThemeColors.MessageBackground)
                        .padding(24.dp)
                        .fillMaxWidth(),
                    fontSize = 18.sp, textAlign = TextAlign.Center
                )
                HorizontalDivider()
            } else if (hasItems && filteredItems.isEmpty() && searchQuery.isBlank()) {
                Text(
                    stringResource(R.string.geofence_no_job_items_status_button),
                    modifier = Modifier
                        .background(ThemeColors.NoResultsBackground)
                        .padding(24.dp)
                        .fillMaxWidth(),
                    fontSize = 18.sp, textAlign = TextAlign.Center
                )
                HorizontalDivider()
            } else if (noItems) {
                CtLazyColumn(content = JobListLambda(items, requirement, enabled, showHint, callbacks, 1))
            } else {
                // Item rows receive the selectedJob field rather than the job argument that this
                // call switches on.
                CtLazyColumn(content = JobItemsListContent(filteredItems, selectedJob, callbacks, requirement, enabled, 1))
            }
        }
    }
}
