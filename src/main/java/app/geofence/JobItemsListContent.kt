/*
 * Fills a lazy list with one row per job item. A tap on a row goes through SelectOrErrorAction,
 * which gets the selected job, the dialog, the user's geofence requirement and the edit flag.
 * Every mode value emits the same items.
 */
package app.geofence

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.models.User

internal class JobItemsListContent(
    private val jobItems: List<Any>,
    private val selectedJob: GeofenceJobData?,
    private val onAction: AddJobItemGeofenceDialog,
    private val userGeofenceRequirement: User.GeofenceRequirement,
    private val allowEdit: Boolean,
    private val mode: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        when (mode) {
            // With key = null each item is identified by its position, and a contentType of null
            // puts all rows in one reuse group. For example, 3 job items produce index 0, 1 and 2.
            0 -> scope.items(
                count = jobItems.size,
                key = null,
                contentType = { null },
                itemContent = { index ->
                    val item = jobItems[index]
                    JobListItemContent(
                        jobItem = item,
                        selectedJob = selectedJob,
                        onAction = onAction,
                        userGeofenceRequirement = userGeofenceRequirement,
                        allowEdit = allowEdit
                    )
                }
            )
            else -> scope.items(
                count = jobItems.size,
                key = null,
                contentType = { null },
                itemContent = { index ->
                    val item = jobItems[index]
                    JobListItemContent(
                        jobItem = item,
                        selectedJob = selectedJob,
                        onAction = onAction,
                        userGeofenceRequirement = userGeofenceRequirement,
                        allowEdit = allowEdit
                    )
                }
            )
        }
    }

}


/** One item of the chosen job [selectedJob]: a tap clocks the dialog's users in on the job and adds the item to the schedule. */
@Composable
internal fun LazyItemScope.JobListItemContent(
    jobItem: Any?,
    selectedJob: GeofenceJobData?,
    onAction: AddJobItemGeofenceDialog,
    userGeofenceRequirement: User.GeofenceRequirement,
    allowEdit: Boolean,
) {
    // The unchecked cast throws if an element is null or is not a JobItemDataRow, so jobItems must
    // hold only JobItemDataRow values.
    val row = jobItem as JobItemDataRow
    // The action gets the cast row along with the selected job, so the tap handler knows which
    // item and job it acts on.
    AddJobItemGeofenceContent(row, SelectOrErrorAction(selectedJob, onAction, userGeofenceRequirement, allowEdit, row))
    // A divider follows every row, including the last.
    HorizontalDivider()
}
