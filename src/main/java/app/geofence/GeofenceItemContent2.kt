/*
 * Draws one row of a lazy job list by index. It looks up the job, builds a RetryJobAction click
 * handler from the dialog, requirement and selected flag, renders the job with renderJobItem and
 * puts a divider under it.
 */
package app.geofence

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.models.User

class GeofenceItemContent2(
    items: ArrayList<GeofenceJobData>,
    val requirement: User.GeofenceRequirement,
    val selected: Boolean,
    val enabled: Boolean,
    val onClick: GeofenceJobSelectionDialog,
) {
    /**
     * This is the same ArrayList passed to the constructor, typed as a read-only List and not
     * copied, so later changes to that list show up here.
     */
    val items: List<GeofenceJobData> = items

    @Composable
    operator fun invoke(lazyItem: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException unless 0 <= index < items.size, so the lazy list's item
        // count must match this list.
        val job: GeofenceJobData = items[index]
        val onItemClick: () -> Unit = RetryJobAction(onClick, job, requirement, selected)
        // selected is forwarded as usesKilometers and enabled as locationRequired.
        renderJobItem(
            job = job,
            userGeofenceRequirement = requirement,
            usesKilometers = selected,
            locationRequired = enabled,
            onClick = onItemClick
        )
        HorizontalDivider()
    }
}
