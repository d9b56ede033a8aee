/*
 * A dialog that warns when clocking happens outside a job's geofence. It keeps the job and user
 * coordinates, the optional radius and the clock-in, outside-allowed and admin-override flags. On
 * each composition it passes all of these to OutsideGeofenceWarningContent, together with itself
 * as state and continueClockProcess as the change callback.
 */
package app.geofence

import androidx.compose.runtime.Composable
import ui.dialog.DialogExtensions
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.unsynced.Coordinates

class OutsideGeofenceWarningDialog(
    private val jobName: String,
    private val jobSite: String?,
    private val jobCoordinates: Coordinates,
    private val geofenceRadius: Double?,
    private val userCoordinates: Coordinates?,
    private val isClockedIn: Boolean,
    private val isOutsideAllowed: Boolean,
    private val isAdminOverride: Boolean,
    private val continueClockProcess: (GeofenceTimelogData) -> Unit
) : DialogExtensions() {
    /**
     * The fixed tag that identifies this dialog.
     */
    override val dialogTag: String = "OutsideGeofenceWarningDialog"

    /** Closing the location check layout cancels this dialog. */
    fun onClose() = cancel()

    @Composable
    override fun Content(
        width: Float,
        height: Float
    ) {
        // Read on every composition, so the flag's value decides the layout each time the content
        // is drawn.
        val isNewLayout = FeatureFlag.newDialogLayout.value
        OutsideGeofenceWarningContent(
            jobName = jobName,
            jobSite = jobSite,
            jobCoordinates = jobCoordinates,
            geofenceRadius = geofenceRadius,
            userCoordinates = userCoordinates,
            isClockedIn = isClockedIn,
            isOutsideAllowed = isOutsideAllowed,
            isAdminOverride = isAdminOverride,
            isNewLayout = isNewLayout,
            onChange = continueClockProcess,
            state = this
        )
    }
}
