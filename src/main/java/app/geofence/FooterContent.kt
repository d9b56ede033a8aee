/*
 * Draws the geofence dialog's two footer buttons inside a row: a white cancel button that calls
 * dismiss on the handler, and a green OK button that passes the job data, requirement and action
 * flag to the handler's confirm. Both buttons are disabled while the location state is Retrieving.
 */
package app.geofence

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import compose.compose
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.User

internal class FooterContent(
    private val state: LocationState,
    private val onDismiss: JobActionHandler?,
    private val jobData: GeofenceJobData?,
    private val requirement: User.GeofenceRequirement,
    private val showAction: Boolean
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        footerScope: RowScope,
        composer: Composer, changed: Int
    ) {
        composer.compose {
        // This is computed again for each button, and it is false only while the location is still
        // being retrieved.
        val allowInteraction = state != LocationState.Retrieving
        // With a null handler, either click does nothing because of the safe call.
        ButtonWithStringRes(
            onClick = {
                onDismiss?.dismiss()
            },
            modifier = Modifier.padding(8.dp), textRes = R.string.cancel,
            color = ButtonColor.White,
            enabled = allowInteraction
        )

        val allowInteraction2 = state != LocationState.Retrieving
        ButtonWithStringRes(
            onClick = {
                onDismiss?.confirm(jobData, requirement, showAction)
            },
            modifier = Modifier.padding(8.dp), textRes = R.string.ok,
            color = ButtonColor.Green,
            enabled = allowInteraction2
        )
        }
    }
}
