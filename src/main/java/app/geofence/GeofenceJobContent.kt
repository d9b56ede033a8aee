/*
 * Fills the animated area of the geofence dialog for one target job. With no job it shows the full
 * job list. With a job it shows that job's details above the matched job rows. Each list is
 * replaced by a message when it is empty and the search text is blank. A null geofence requirement
 * is treated as NOTIFY_ONLY in both lists.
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alritor.crewtracksandroid.models.User

import androidx.compose.material3.HorizontalDivider

import components.CtLazyColumn

import theme.EmptyJobsBackground
import theme.NoMatchingJobsBackground

class GeofenceJobContent(
    private val callbacks: AddJobItemGeofenceDialog,
    private val jobData: GeofenceJobData?,
    private val geofenceRequirement: User.GeofenceRequirement?,
    private val title: String,
    private val jobItems: List<GeofenceJobData>,
    private val matchedJobItems: List<JobItemDataRow>,
    private val isGeofenceEnabled: Boolean,
    private val allowJobChange: Boolean,
    private val isEditable: Boolean,
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, targetJob: GeofenceJobData?) {
        val context = LocalContext.current
        // Without a current job the full job list is shown, otherwise the matched jobs
        val isWithoutJob = targetJob == null
        val hasJob = targetJob != null
        Column(modifier = Modifier.fillMaxSize()) {
            // Details are drawn from targetJob, the animated state, and every branch below is
            // chosen from targetJob as well.
            if (hasJob) {
                // The details sit above whichever message or list follows, so a selected job stays
                // visible even when nothing matches.
                SelectedJobDetails(
                    targetJob,
                    isGeofenceEnabled,
                    geofenceRequirement,
                    allowJobChange,
                    isEditable,
                    callbacks
                )
            }
            // Example: targetJob is null, jobItems is empty and title is "", so the empty-jobs
            // message shows. With title "ab" the case falls through to the job list branch, which
            // then renders an empty list.
            if (isWithoutJob && jobItems.isEmpty() && title.isBlank()) {
                Text(
                    text = stringResource(2131952358),
                    modifier = Modifier
                        .background(EmptyJobsBackground)
                        .padding(24.dp)
                        .fillMaxWidth(),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                HorizontalDivider()
            } else if (hasJob && matchedJobItems.isEmpty() && title.isBlank()) {
                Text(
                    text = stringResource(2131952355),
                    modifier = Modifier
                        .background(NoMatchingJobsBackground)
                        .padding(24.dp)
                        .fillMaxWidth(),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
                HorizontalDivider()
            } else if (isWithoutJob) {
                // A null geofenceRequirement is passed as NOTIFY_ONLY, so the row builders always
                // receive a value.
                CtLazyColumn(
                    content = JobListLambda(
                        jobItems,
                        geofenceRequirement ?: User.GeofenceRequirement.NOTIFY_ONLY,
                        isGeofenceEnabled,
                        allowJobChange,
                        callbacks,
                        0
                    )
                )
            } else {
                // targetJob is non-null here because isWithoutJob was false, and it is given to
                // the rows together with the matched items.
                CtLazyColumn(
                    content = JobItemsListContent(
                        matchedJobItems,
                        targetJob,
                        callbacks,
                        geofenceRequirement ?: User.GeofenceRequirement.NOTIFY_ONLY,
                        isGeofenceEnabled,
                        0
                    )
                )
            }
        }
    }
}
