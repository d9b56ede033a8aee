/*
 * Two composables build the geofence confirmation dialog for a job: one through DialogScaffold,
 * the other laid out by hand in a clipped, full-width Column. In both, while the location state is
 * Retrieving, the body shows renderHeader and the cancel and OK buttons are disabled. Otherwise
 * the body shows the job and, if allowed, a dismiss button. Every close, dismiss and cancel action
 * calls dismiss on the optional JobActionHandler, and OK calls confirm with the job data, the
 * requirement and the showAction flag.
 */
package app.geofence

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.controls.ButtonColor
import androidx.compose.runtime.currentComposer
import app.theme.ThemeColors
import app.ui.compose4.ButtonWithStringRes
import app.ui2.DialogFooter
import app.ui2.DialogHeader
import app.ui2.DialogScaffold
import app.ui2.renderHeader
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.User

/**
 * Passes DialogScaffold the title and then three positional lambdas, in this order: the close
 * action, the body, and the footer buttons.
 */
@Composable
internal fun GeofenceDialog(
    jobData: GeofenceJobData,
    allowSelection: Boolean,
    state: LocationState,
    showAction: Boolean,
    requirement: User.GeofenceRequirement,
    onDismiss: JobActionHandler? = null
) {
    DialogScaffold(
        stringResource(R.string.geofence_title),
        { onDismiss?.dismiss() },
        {
            if (state == LocationState.Retrieving) {
                renderHeader()
            } else {
                Text(jobData.jobName)
                // allowSelection only adds another way to dismiss the dialog; it does not change
                // what OK sends to confirm.
                if (allowSelection) {
                    ButtonWithStringRes(onClick = { onDismiss?.dismiss() }, textRes = R.string.dismiss,
                        color = ButtonColor.White)
                }
            }
        },
        {
            // A single flag enables both footer buttons, so cancel and OK are enabled or disabled
            // together.
            val allowInteraction = state != LocationState.Retrieving
            ButtonWithStringRes(onClick = { onDismiss?.dismiss() }, modifier = Modifier.padding(8.dp),
                textRes = R.string.cancel, color = ButtonColor.White, enabled = allowInteraction)
            ButtonWithStringRes(onClick = { onDismiss?.confirm(jobData, requirement, showAction) },
                modifier = Modifier.padding(8.dp), textRes = R.string.ok, color = ButtonColor.Green,
                enabled = allowInteraction)
        }
    )
}

@Composable
internal fun GeofenceDialogContent(
    jobData: GeofenceJobData,
    allowSelection: Boolean,
    state: LocationState,
    showAction: Boolean,
    requirement: User.GeofenceRequirement,
    onDismiss: JobActionHandler? = null
) {
    Column(modifier = Modifier
        .clip(RoundedCornerShape(6.dp))
        .background(ThemeColors.dialogBackground)
        .fillMaxWidth()) {
        DialogHeader(stringResource(R.string.geofence_title), onClose = { onDismiss?.dismiss() })
        if (state == LocationState.Retrieving) {
            renderHeader()
        } else {
            Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
                Text(stringResource(R.string.geofence_name), modifier = Modifier.padding(bottom = 16.dp))
                // The name and the code are each cut to two lines and end with an ellipsis when
                // longer.
                Text(jobData.jobName, fontSize = 18.sp, fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis, maxLines = 2)
                Text(jobData.jobCode, modifier = Modifier.padding(bottom = 8.dp), fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis, maxLines = 2)
                val address = jobData.jobAddress
                // A null or blank address falls back to the coordinates' text, and then to the
                // no_address string if the coordinates are also null. For example, an address of "
                // " with null coordinates shows no_address.
                val location = if (address.isNullOrBlank()) {
                    jobData.jobCoordinates?.toString() ?: stringResource(R.string.no_address)
                } else {
                    address
                }
                Text(location)
                if (allowSelection) {
                    ButtonWithStringRes(onClick = { onDismiss?.dismiss() }, textRes = R.string.dismiss,
                        color = ButtonColor.White, modifier = Modifier.padding(top = 16.dp))
                }
            }
        }

        // Builds a FooterContent and invokes it directly in the footer's RowScope with the current
        // composer and zero change flags. It draws the same cancel and OK buttons as the footer in
        // GeofenceDialog.
        DialogFooter { FooterContent(state, onDismiss, jobData, requirement, showAction).invoke(this, currentComposer, 0) }
    }
}
