/*
 * Draws one job item row of a lazy list by index. Its click goes to a FieldSelectAction that holds
 * the selected job, the callbacks, the requirement, the on-job flag and that item, and a divider
 * follows the row.
 */
package app.geofence

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.HorizontalDivider
import com.alritor.crewtracksandroid.models.User

class GeofenceListItem(
    private val items: List<JobItemDataRow>,
    private val geofenceJob: GeofenceJobData?,
    private val callbacks: AddJobItemGeofenceDialog,
    private val requirement: User.GeofenceRequirement,
    private val isOnJob: Boolean,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, so the lazy list's count has to come from this same
        // list.
        val item = items[index]
        JobItemRow(item, FieldSelectAction(geofenceJob, callbacks, requirement, isOnJob, item))
        HorizontalDivider()
    }
}
