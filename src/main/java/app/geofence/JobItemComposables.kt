package app.geofence

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.AvatarRow
import app.util2.formatFixed
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User

/**
 * Renders a generic job list item row.
 *
 * @param job The geofence job data to display
 * @param userGeofenceRequirement User's geofence requirement setting
 * @param usesKilometers Whether distances are shown in kilometers instead of miles
 * @param locationRequired Passed to the requirement check of [userGeofenceRequirement]
 * @param horizontalPadding Start padding of the row (default: 24dp)
 * @param maxLines Maximum number of lines for job name and job code (default: 2)
 * @param showAvatars Whether to show the crew indicator icon
 * @param showPlaceholder Whether to reserve the indicator's space when it is not shown
 * @param onClick Optional click handler for the entire row
 */
@Composable()
fun renderJobItem(
    job: GeofenceJobData,
    userGeofenceRequirement: User.GeofenceRequirement,
    usesKilometers: Boolean,
    locationRequired: Boolean,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 24.dp,
    maxLines: Int = 2,
    showAvatars: Boolean = false,
    showPlaceholder: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // The leading space keeps the unit apart from the number when the two are joined.
    val distanceUnitKm = " km"
    val distanceUnitMi = " mi"
    // Exact metres in an international mile; distance is read as metres, so 3218.688 m shows as
    // 2.0 mi.
    val metersInMile = 1609.344
    val distance = job.distanceFromJob
    val coordinates = job.jobCoordinates
    val insideGeofence = job.insideGeofence
    val fieldEditable = job.fieldEditable

    // Branch order matters: missing coordinates win over every other state, and being inside the
    // geofence hides any distance.
    val distanceText = when {
        coordinates == null -> stringResource(2131952360)
        insideGeofence == true -> stringResource(2131952039)
        // With coordinates but no distance, no text is shown and the slot is left empty.
        distance == null -> null
        // Metres to kilometres with one decimal, so 1530 m shows as 1.5 km.
        usesKilometers -> formatFixed(distance / 1_000.0, 1) + distanceUnitKm
        else -> formatFixed(distance / metersInMile, 1) + distanceUnitMi
    }

    // The row is only clickable when a handler is given, so rows without one give no click
    // feedback.
    Row(
        modifier = modifier
            .clickable(enabled = (onClick != null)) { onClick?.invoke() }
            .padding(start = horizontalPadding, top = 8.dp, end = 0.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weights 0.6, 0.25 and 0.15 split the width left after the fixed-size crew slot, so
        // columns line up across rows.
        Column(modifier = Modifier
            .padding(end = 16.dp)
            .weight(0.6f)
        ) {
            Text(
                text = job.jobName,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines
            )
            Text(
                text = job.jobCode,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines
            )
        }

        // Distance or status text; its space stays reserved when there is none
        distanceText?.let {
            Text(
                text = it,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(end = 16.dp).weight(0.25f)
            )
        } ?: Spacer(Modifier.padding(end = 16.dp).weight(0.25f))

        // Warnings apply only to geofenced jobs under a warn-type requirement
        val showGeofenceWarning = job.geofenceEnabled &&
            (userGeofenceRequirement == User.GeofenceRequirement.WARN_WITHOUT_EXPLANATION ||
                userGeofenceRequirement == User.GeofenceRequirement.WARN_WITH_EXPLANATION)

        // Inside a geofence with an editable field shows the inside icon whatever the requirement
        // is.
        if (insideGeofence == true && fieldEditable) {
            InsideGeofenceIcon(Modifier.size(24.dp).padding(end = 16.dp).weight(0.15f))
        } else if (!userGeofenceRequirement.isRequired(locationRequired) && fieldEditable) {
            if (showGeofenceWarning) {
                OutsideGeofenceIcon(Modifier.size(24.dp).padding(end = 16.dp).weight(0.15f))
            } else {
                // Keeps the icon's width so the distance column does not shift between rows.
                Spacer(Modifier.size(24.dp).padding(end = 16.dp).weight(0.15f))
            }
        } else {
            // Also reached for fields that cannot be edited, even when inside the geofence.
            GeofenceRequiredIcon(Modifier.size(24.dp).padding(end = 16.dp).weight(0.15f))
        }

        // Without avatars or a placeholder the slot is left out entirely, so the other columns
        // grow wider.
        if (showAvatars) {
            AvatarRow(Modifier.size(26.dp).padding(end = 16.dp), CrewIndicatorColor)
        } else if (showPlaceholder) {
            Spacer(Modifier.size(26.dp).padding(end = 16.dp))
        }
    }
}

/**
 * Renders a geofence state indicator (icon + text).
 *
 * @param geofenceState The geofence state to display
 * @param fontSize Font size for the text in sp (default: 16)
 */
@Composable()
fun renderGeofenceState(
    geofenceState: Timelog.GeofenceState,
    fontSize: Int = 16,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Any state other than inside or outside falls back to the unknown icon and text.
        when (geofenceState) {
            Timelog.GeofenceState.InsideGeofence -> {
                InsideGeofenceIcon(Modifier.padding(end = 8.dp))
                Text(
                    text = stringResource(2131952048),
                    color = GeofenceInsideColor,
                    fontSize = fontSize.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Timelog.GeofenceState.OutsideGeofence -> {
                OutsideGeofenceIcon(Modifier.padding(end = 8.dp))
                Text(
                    text = stringResource(2131952423),
                    color = GeofenceOutsideColor,
                    fontSize = fontSize.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            else -> {
                UnknownGeofenceIcon(Modifier.padding(end = 8.dp))
                Text(
                    text = stringResource(2131952001),
                    color = GeofenceUnknownColor,
                    fontSize = fontSize.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/** The same composables for the callers that name them through the file's object. */
object JobItemComposables {
    /** The state's icon and text, as renderGeofenceState draws them. */
    @Composable
    fun GeofenceStatusIcon(geofenceState: Timelog.GeofenceState) = renderGeofenceState(geofenceState)

    /** renderJobItem under the argument names of the compiled dialog pieces (DialogContentUpdater). */
    @Composable
    fun renderJobItem(
        job: GeofenceJobData, userGeofenceRequirement: User.GeofenceRequirement, showClockButton: Boolean, showSummary: Boolean,
        modifier: Modifier, viewModelState: Float, dialogLayout: Int, layoutResId: Boolean, lastSearch: Boolean, onDismiss: (() -> Unit)?,
    ) = app.geofence.renderJobItem(job, userGeofenceRequirement, showClockButton, showSummary, modifier, viewModelState.dp, dialogLayout, layoutResId, lastSearch, onDismiss)
}
