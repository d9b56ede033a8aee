/*
 * Shows a Compose dialog warning that the user is outside a job's geofence; it hands the job
 * details, radius, user position and flags to ClockDialog, and passes itself as dismiss so that
 * layout can close it through invoke().
 */
package app.geofence

import androidx.compose.runtime.Composable
import ui.dialog.DialogExtensions
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.unsynced.Coordinates

/** A dialog shown when the user's location is outside the job's geofence. */
class OutsideGeofenceError(
    val jobName: String,
    val jobAddress: String?,
    val jobCoordinates: Coordinates,
    val geofenceRadius: Double,
    val userCoordinates: Coordinates?,
    val locationRequired: Boolean,
    val includeRestricted: Boolean,
    val restrictedUsers: List<String> = emptyList(),
) : DialogExtensions() {

    override val dialogTag: String = "OutsideGeofenceErrorDialog"

    @Composable
    override fun Content(offsetX: Float, offsetY: Float) {
        // FeatureFlag.newDialogLayout is read each time Content composes, and its value sets
        // whether distances are shown in kilometres.
        ClockDialog(
            jobName,
            jobAddress,
            jobCoordinates,
            geofenceRadius,
            userCoordinates,
            showClockOut = locationRequired,
            imperialDistance = includeRestricted,
            showInKm = FeatureFlag.newDialogLayout.value,
            restrictedUsers = restrictedUsers,
            dismiss = this@OutsideGeofenceError,
        )
    }

    /**
     * Returns the same string as dialogTag, so both names for this dialog's tag stay the same.
     */
    override fun getTag() = dialogTag

    /** Closes this dialog; its layout's close icon and OK button call this. */
    operator fun invoke() = dismiss()
}
