/*
 * Builds the outside-geofence warning dialog from plain values. It measures the distance once per
 * composition and shows it in kilometres or miles by the organization's setting, or a "distance
 * unknown" text when the user's position is missing. The remembered reason text feeds two places:
 * it enables the clock button and, only under an override, goes into the GeofenceTimelogData
 * handed to onChange. The dialog closes before onChange runs, and Cancel never calls it.
 */
package app.geofence

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.featureflags.UserSession
import app.ui.compose4.ButtonWithStringRes
import app.ui2.DialogScaffold
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import ui.dialog.DialogExtensions

/**
 * The warning that the user is away from the job site: the job, how far away the user is, and
 * (when [isAdminOverride], which the callers set when the user's requirement asks for one) a
 * reason to type. Cancel closes [state]; the clock button closes it and hands [onChange] the
 * punch's geofence data, marked outside. [isClockedIn] picks the clock-out texts; [isOutsideAllowed] and
 * [isNewLayout] are the callers' flags and change nothing here.
 */
@Composable
internal fun OutsideGeofenceWarningContent(
    jobName: String,
    jobSite: String?,
    jobCoordinates: Coordinates,
    geofenceRadius: Double?,
    userCoordinates: Coordinates?,
    isClockedIn: Boolean,
    isOutsideAllowed: Boolean,
    isAdminOverride: Boolean,
    isNewLayout: Boolean,
    onChange: (GeofenceTimelogData) -> Unit,
    state: DialogExtensions,
) {
    // Starts empty and survives recompositions. While an override is required, a blank or
    // whitespace-only value keeps the clock button disabled.
    val explanation = remember { mutableStateOf("") }
    // Null when the user's coordinates are missing. The divisions below treat the result as
    // metres, so 3218.688 shows as 2 miles or about 3.22 km.
    val distance = userCoordinates?.distanceFrom(jobCoordinates)
    DialogScaffold(
        title = stringResource(R.string.geofence_outside),
        onClose = { state.cancel() },
        content = {
            Text(stringResource(if (isClockedIn) R.string.geofence_clock_out_outside else R.string.geofence_clock_in_outside), Modifier.padding(16.dp))
            Text(jobName, Modifier.padding(horizontal = 16.dp), fontWeight = FontWeight.Bold)
            jobSite?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
            Text(
                when {
                    // A missing distance picks the clock-in or clock-out "unknown" text instead of
                    // a number.
                    distance == null -> stringResource(if (isClockedIn) R.string.geofence_clock_out_distance_unknown else R.string.geofence_clock_in_distance_unknown)
                    // Kilometres only when the organization is known and use_km is true. A null
                    // organization or a null or false flag falls through to miles.
                    UserSession.organization?.use_km == true -> stringResource(R.string.geofence_distance_km, distance / 1_000.0)
                    else -> stringResource(R.string.geofence_distance_miles, distance / 1609.344)
                },
                Modifier.padding(16.dp),
            )
            if (isAdminOverride) {
                // The reason prompt and its field appear only under an override, matching the
                // button's enabled rule and the explanation sent on confirm.
                Text(stringResource(if (isClockedIn) R.string.geofence_reason_clock_out else R.string.geofence_reason_clock_in), Modifier.padding(horizontal = 16.dp))
                // Every keystroke writes straight into the remembered state, which recomposes the
                // button's enabled check.
                OutlinedTextField(explanation.value, { explanation.value = it }, Modifier.padding(16.dp))
            }
        },
        footer = {
            ButtonWithStringRes(onClick = { state.cancel() }, textRes = R.string.cancel, color = ButtonColor.White)
            ButtonWithStringRes(
                onClick = {
                    state.dismiss()
                    onChange(
                        GeofenceTimelogData(
                            jobCoordinates = jobCoordinates,
                            insideGeofence = false,
                            outsideGeofenceExplanation = explanation.value.takeIf { isAdminOverride },
                            distanceToJob = distance,
                        )
                    )
                },
                textRes = if (isClockedIn) R.string.button_clock_out_anyway else R.string.button_clock_in_anyway,
                color = ButtonColor.Green,
                enabled = !isAdminOverride || explanation.value.isNotBlank(),
            )
        },
    )
}
