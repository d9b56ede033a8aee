/*
 * A geofence dialog for one timelog. It builds its PunchMapData once, when the dialog is
 * constructed. The layout then draws that data's markers, info, geofence state and marker icon,
 * together with the current `newDialogLayout` feature flag value and the dialog itself.
 */
package app.timeclock

import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.Timelog
import app.timeclock.DialogLayout as GeofenceDialogContent

class ShiftDetailsGeofenceDialog(
    timelog: Timelog,
    showFeatures: Boolean,
): GeofenceDialogs() {
    private val tag = "ShiftDetailsGeofenceDialog"

    private val state = PunchMapData(timelog, showFeatures)

    /**
     * Returns the fixed tag string held in `tag`.
     */
    override fun dialogTag()
        = tag

    @Composable
    override fun DialogLayout(y: Float, x: Float) {
        GeofenceDialogContent(
            state.markers,
            state.info,
            state.geofenceState,
            state.markerIcon,
            FeatureFlag.newDialogLayout.value,
            this,
        )
    }
}
