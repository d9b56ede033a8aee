/*
 * Holds the arguments for a single job row and draws that row by passing them unchanged to
 * JobItemComposables.renderJobItem when Content is composed.
 */
package app.geofence

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.models.User

class DialogContentUpdater(
    private val job: GeofenceJobData,
    private val userGeofenceRequirement: User.GeofenceRequirement,
    private val showClockButton: Boolean,
    private val showSummary: Boolean,
    private val modifier: Modifier,
    private val viewModelState: Float,
    private val dialogLayout: Int,
    private val layoutResId: Boolean,
    private val lastSearch: Boolean,
    private val onDismiss: () -> Unit
) {
    @Composable
    fun Content() {
        // Nothing is computed here. The row is drawn only from the values fixed at construction,
        // and onDismiss is handed on as the row's callback.
        JobItemComposables.renderJobItem(
            job = job,
            userGeofenceRequirement = userGeofenceRequirement,
            showClockButton = showClockButton,
            showSummary = showSummary,
            modifier = modifier,
            viewModelState = viewModelState,
            dialogLayout = dialogLayout,
            layoutResId = layoutResId,
            lastSearch = lastSearch,
            onDismiss = onDismiss
        )
    }
}
