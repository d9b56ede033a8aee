/*
 * A DialogExtensions dialog whose content is chosen by the newDialogLayout feature flag, passing
 * its dismissible flag, its clock-continue callback and the dialog itself to either the new or the
 * old layout.
 */
package app.geofence

import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.FeatureFlag
import ui.dialog.DialogExtensions

class OutsideGeofenceExplanationDialog(private val dismissible: Boolean, private val continueClockProcess: (String) -> Unit) : DialogExtensions() {

    override val dialogTag: String = "OutsideGeofenceExplanationDialog"

    @Composable
    override fun Content(width: Float, height: Float) {
        if (FeatureFlag.newDialogLayout.value) {
            DialogLayout(dismissible, continueClockProcess, this)
        } else {
            OldDialogLayout(dismissible, continueClockProcess, this)
        }
    }
}
