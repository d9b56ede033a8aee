/*
 * Lays out up to two full-width buttons in a column, each shown only when its own flag is set.
 * Both send their clicks to the same dialog through JobSelectionAction. The green confirm-visit
 * button is disabled while the location state is Retrieving.
 */
package app.geofence

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import com.alritor.crewtracksandroid.R

class ButtonColumnContent(
    private val showPrimary: Boolean,
    private val status: LocationState,
    private val showSecondary: Boolean,
    private val onAction: GeofenceJobSelectionDialog,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        if (showPrimary) {
            // The second argument, 1 here and 2 for cancel, is the only thing that separates this
            // action from the cancel button's action.
            ButtonWithStringRes(
                onClick = JobSelectionAction(onAction, 1),
                modifier = Modifier
                    .fillMaxWidth(),
                textRes = R.string.JobActionConfirmVisitButton,
                iconRes = R.drawable.baseline_person_add_24,
                color = ButtonColor.Green,
                enabled = status != LocationState.Retrieving
            )
        }
        if (showSecondary) {
            // No enabled value is passed here, so unlike the confirm button this one does not
            // react to the location state.
            ButtonWithStringRes(
                onClick = JobSelectionAction(onAction, 2),
                modifier = Modifier
                    .fillMaxWidth(),
                textRes = R.string.cancel,
                color = ButtonColor.White
            )
        }
    }
}
