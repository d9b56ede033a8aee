/*
 * Builds the device location requirement dialog in Compose. GeofenceDialog puts
 * GeofenceRequirementList into a dialog scaffold. The list stacks a header, an optional search
 * field, a GeofenceRequirementJobs body that animates when the chosen job changes, and a footer of
 * buttons. GeofenceRequirementRow draws one job next to a marker, and LabeledTextRow draws a name
 * and code entry. The dialog's actions go back to one nullable AddJobItemGeofenceDialog listener,
 * wrapped by DialogCallback with the numbers 0 to 3 or by GeofenceSearchTextAction.
 */
package app.geofence

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.User
import app.theme.ThemeColors
import app.ui.common.slideSpec
import components.SearchTextField
import app.ui2.DialogComposables

/**
 * When locationGranted is false, the Row's clickable is disabled and the job details get a null
 * onClick, so neither click path is wired. ongoingOn is forwarded as usesKilometers and
 * geofenceEnabled as locationRequired. A null job leaves only the marker or spacer.
 */
@Composable
fun GeofenceRequirementRow(
    job: GeofenceJobData?,
    ongoingOn: Boolean,
    requirement: User.GeofenceRequirement,
    geofenceEnabled: Boolean,
    locationGranted: Boolean,
    onClick: AddJobItemGeofenceDialog?,
) {
    Column {
        // Taps on the whole row use DialogCallback number 1, while the job details use number 2.
        Row(
            modifier = Modifier
                .background(color = ThemeColors.listItem)
                .clickable(enabled = locationGranted, onClick = DialogCallback(onClick, 1))
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Marker icon when the row can be picked, otherwise a plain indent
            if (locationGranted) {
                // aspectRatio(1f) makes the box as wide as its 45 dp height, which gives the
                // centred icon a square slot.
                Box(
                    modifier = Modifier
                        .height(45.dp)
                        .aspectRatio(1f)
                ) {
                    Icon(
                        painter = painterResource(2131230931),
                        contentDescription = stringResource(R.string.fencing_item_selected),
                        modifier = Modifier.align(Alignment.Center),
                        tint = ThemeColors.primary
                    )
                }
            } else {
                Spacer(modifier = Modifier.width(24.dp))
            }

            // Job details; only clickable while the row can be picked
            if (job != null) {
                // Zero horizontal padding leaves the left gap to the marker box or spacer, and
                // maxLines of Int.MAX_VALUE lets the job text wrap instead of being cut.
                renderJobItem(
                    job = job,
                    userGeofenceRequirement = requirement,
                    usesKilometers = ongoingOn,
                    locationRequired = geofenceEnabled,
                    horizontalPadding = 0.dp,
                    maxLines = Int.MAX_VALUE,
                    onClick = if (locationGranted) DialogCallback(onClick, 2) else null
                )
            }
        }
        // Bottom divider
        HorizontalDivider()
    }
}

/**
 * Every argument is forwarded unchanged to GeofenceRequirementList, and onResultLocal becomes
 * onResult. The scaffold's close uses DialogCallback number 0, while the list's own header close
 * uses number 3, so the two close paths reach the same listener with different numbers.
 */
@Composable
fun GeofenceDialog(
    scheduledList: List<GeofenceJobData>,
    jobs: List<JobItemDataRow>,
    job: GeofenceJobData?,
    requirement: User.GeofenceRequirement,
    locationGranted: Boolean,
    geofenceEnabled: Boolean,
    ongoingPhaseId: String,
    confirmRemoval: Boolean,
    onResultLocal: AddJobItemGeofenceDialog? = null
) {
    DialogComposables.DialogScaffold(
        title = stringResource(R.string.device_location_requirement_header),
        onClose = DialogCallback(onResultLocal, 0),
        content = {
            GeofenceRequirementList(
                scheduledList = scheduledList,
                jobs = jobs,
                job = job,
                requirement = requirement,
                locationGranted = locationGranted,
                geofenceEnabled = geofenceEnabled,
                ongoingPhaseId = ongoingPhaseId,
                confirmRemoval = confirmRemoval,
                onResult = onResultLocal
            )
        },
        footer = {},
    )
}

/**
 * Shows the entry's name in bold at 18 sp above its code at 14 sp, and each is cut to two lines
 * with an ellipsis. The column stays clickable even when onClick is null; the ?. call then does
 * nothing.
 */
@Composable
fun LabeledTextRow(
    entry: JobItemDataRow,
    onClick: (() -> Unit)?,
) {
    Column(
        modifier = Modifier
            .clickable { onClick?.invoke() }
            .padding(start = 40.dp, top = 8.dp, end = 24.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = entry.name,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Text(
            text = entry.code,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * The search field appears only when confirmRemoval is true. It shows ongoingPhaseId and sends
 * edits through GeofenceSearchTextAction(onResult, 0), so its text changes only when the caller
 * passes a new ongoingPhaseId back in. The animated body is keyed on job: when job changes, for
 * example from null to a job, the old content slides out and the new one slides in. weight(1f)
 * gives the body the height left over after the header, search field and footer.
 */
@Composable
fun GeofenceRequirementList(
    scheduledList: List<GeofenceJobData>,
    jobs: List<JobItemDataRow>,
    job: GeofenceJobData?,
    requirement: User.GeofenceRequirement,
    locationGranted: Boolean,
    geofenceEnabled: Boolean,
    ongoingPhaseId: String,
    confirmRemoval: Boolean,
    onResult: AddJobItemGeofenceDialog? = null,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(color = ThemeColors.surface)
            .fillMaxWidth()
    ) {
        DialogComposables.DialogHeader(
            title = stringResource(R.string.device_location_requirement_header),
            onClose = DialogCallback(onResult, 3)
        )
        if (confirmRemoval) {
            // A null job gives the not-selected status as the placeholder, and any job gives the
            // selected one.
            val status = if (job == null)
                stringResource(R.string.device_status_location_not_selected)
            else
                stringResource(R.string.device_status_location_selected)
            SearchTextField(
                value = ongoingPhaseId,
                onValueChange = GeofenceSearchTextAction(onResult, 0),
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 12.dp)
                    .fillMaxWidth(),
                placeholder = status,
                icon = painterResource(2131230990),
                singleLine = true
            )
            HorizontalDivider()
        }
        // Slides between the list and the selected job
        AnimatedContent(
            targetState = job,
            modifier = Modifier.weight(1f),
            transitionSpec = slideSpec({ fullWidth -> fullWidth }, { fullWidth -> -fullWidth }),
            label = "ListAnimation"
        ) { targetJob ->
            GeofenceRequirementJobs(
                targetJob,
                scheduledList,
                jobs,
                requirement,
                locationGranted,
                geofenceEnabled,
                ongoingPhaseId,
                confirmRemoval,
                onResult
            )
        }
        // The footer buttons report to the same onResult listener as the header and the search
        // field.
        DialogComposables.DialogFooter {
            GeofenceDialogButtons(onResult)
        }
    }
}
