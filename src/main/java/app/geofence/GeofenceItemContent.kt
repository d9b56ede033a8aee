/*
 * Draws one row of a lazy job list by index. It picks the job at that index, builds a
 * ConfirmJobAction bound to that job, the requirement and the enabled flag, then renders JobRow
 * followed by a divider.
 */
package app.geofence

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.HorizontalDivider
import com.alritor.crewtracksandroid.models.User

class GeofenceJobListItem(
    items: ArrayList<GeofenceJobData>,
    private val requirement: User.GeofenceRequirement,
    private val enabled: Boolean,
    private val expanded: Boolean,
    private val actions: GeofenceJobSelectionDialog,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * The ArrayList is kept under the read-only List type, and an index past its size throws.
     */
    private val items: List<GeofenceJobData> = items

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val job = items[index]
        val onClick = ConfirmJobAction(actions, job, requirement, enabled)
        JobRow(job, requirement, enabled, expanded, onClick = onClick)
        HorizontalDivider()
    }
}
