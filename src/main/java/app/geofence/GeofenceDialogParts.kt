package app.geofence

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.featureflags.UserSession
import app.theme.ThemeColors
import app.ui.compose4.ButtonWithStringRes
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import compose.compose
import ui.dialog.DialogExtensions

/** Search text typed in the requirement list: filters the dialog's jobs (or the chosen job's items). */
class GeofenceSearchTextAction(
    private val dialog: AddJobItemGeofenceDialog?,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        val state = dialog?.state ?: return
        state.searchQuery.value = text
        state.refresh()
    }
}

/** Code 0 closes the job selection dialog; any other code asks for the location again. */
class GeofenceSearchAction(
    private val dialog: GeofenceJobSelectionDialog?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> dialog?.dismiss()
            else -> dialog?.sendLocationUpdate()
        }
    }
}

/**
 * The list or the chosen job: without a job, every job as a row that selects it; with one, the
 * job's row (tapping it goes back) above its job items, each of which clocks the users in and adds
 * the item to the schedule.
 */
@Composable
fun GeofenceRequirementJobs(
    job: GeofenceJobData?,
    scheduledList: List<GeofenceJobData>,
    jobs: List<JobItemDataRow>,
    requirement: User.GeofenceRequirement,
    locationGranted: Boolean,
    geofenceEnabled: Boolean,
    ongoingPhaseId: String,
    confirmRemoval: Boolean,
    onResult: AddJobItemGeofenceDialog?,
) {
    val usesKilometers = UserSession.organization?.use_km == true
    Column {
        if (job == null) {
            scheduledList.forEach { item ->
                renderJobItem(
                    job = item,
                    userGeofenceRequirement = requirement,
                    usesKilometers = usesKilometers,
                    locationRequired = geofenceEnabled,
                    onClick = if (locationGranted) ({ onResult?.state?.selectJob(item.jobId) }) else null,
                )
                HorizontalDivider()
            }
        } else {
            GeofenceRequirementRow(job, usesKilometers, requirement, geofenceEnabled, locationGranted, onResult)
            jobs.forEach { item ->
                LabeledTextRow(item) {
                    onResult?.clockIn(job, requirement, false) {
                        JobPhaseSelectionViewModel.addPhaseToSchedule(item.id)
                        onResult.dismiss()
                    }
                }
                HorizontalDivider()
            }
        }
    }
}

/** The requirement dialog's footer: Cancel, which closes the dialog. */
@Composable
fun GeofenceDialogButtons(dialog: AddJobItemGeofenceDialog?) {
    ButtonWithStringRes(
        onClick = DialogCallback(dialog, 5),
        modifier = Modifier.padding(8.dp),
        textRes = 2131951768,
        color = ButtonColor.White
    )
}

/** The requirement screens in the form their callers use (the dialog's lists, its state and itself). */
object GeofenceRequirementScreens {
    @Composable
    fun GeofenceDialog(
        jobs: List<GeofenceJobData>, jobItems: List<JobItemDataRow>, selectedJob: GeofenceJobData?,
        userGeofenceRequirement: User.GeofenceRequirement, locationRequired: Boolean, isEnabled: Boolean,
        searchString: String, isLoading: Boolean, modal: AddJobItemGeofenceDialog?,
    ) = app.geofence.GeofenceDialog(jobs, jobItems, selectedJob, userGeofenceRequirement, !isLoading, locationRequired, searchString, isEnabled, modal)

    @Composable
    fun GeofenceRequirementList(
        jobs: List<GeofenceJobData>, jobItems: List<JobItemDataRow>, selectedJob: GeofenceJobData?,
        userGeofenceRequirement: User.GeofenceRequirement, locationRequired: Boolean, isEnabled: Boolean,
        searchString: String, isLoading: Boolean, modal: AddJobItemGeofenceDialog?,
    ) = app.geofence.GeofenceRequirementList(jobs, jobItems, selectedJob, userGeofenceRequirement, !isLoading, locationRequired, searchString, isEnabled, modal)

    /** The chosen job's row, in the compiled form (ShiftDetailsLunchAction). */
    fun GeofenceRequirementRow(
        job: GeofenceJobData?, ongoingOn: Boolean, requirement: User.GeofenceRequirement, geofenceEnabled: Boolean,
        locationGranted: Boolean, onClick: AddJobItemGeofenceDialog?, composer: androidx.compose.runtime.Composer?, changed: Int,
    ) = composer.compose { app.geofence.GeofenceRequirementRow(job, ongoingOn, requirement, geofenceEnabled, locationGranted, onClick) }
}

/**
 * The job search list: "On Schedule" and "Nearby Jobs" sections of the jobs whose name, code or
 * address holds the search text, each job a row that runs the dialog's job action; an empty-state
 * line when there are no jobs at all.
 */
class GeofenceJobListContent(
    private val nearbyJobs: List<GeofenceJobData>,
    private val scheduledJobs: List<GeofenceJobData>,
    private val searchText: MutableState<String>,
    private val requirement: User.GeofenceRequirement,
    private val ongoingOn: Boolean,
    private val geofenceEnabled: Boolean,
    private val dialog: GeofenceJobSelectionDialog?,
    private val locationState: UserLocationState,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        section(scope, "On Schedule", scheduledJobs)
        section(scope, "Nearby Jobs", nearbyJobs)
        if (nearbyJobs.isEmpty() && scheduledJobs.isEmpty()) {
            scope.item {
                Text(
                    text = stringResource(if (locationState == UserLocationState.Unknown) R.string.no_location_permission_title else R.string.please_select_job),
                    modifier = Modifier.padding(24.dp)
                )
            }
        }
    }

    private fun section(scope: LazyListScope, title: String, jobs: List<GeofenceJobData>) {
        if (jobs.isEmpty()) return
        val filter = searchText.value
        val shown = jobs.filter {
            it.jobName.contains(filter, ignoreCase = true) || it.jobCode.contains(filter, ignoreCase = true) ||
                it.jobAddress?.contains(filter, ignoreCase = true) == true
        }
        scope.item {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().background(ThemeColors.headerBackground).padding(horizontal = 24.dp, vertical = 8.dp),
                fontWeight = FontWeight.Bold
            )
        }
        scope.items(shown.size) { index -> ListItemIndexer(index, shown, requirement, ongoingOn, geofenceEnabled, dialog) }
    }
}

/** Status lines under the job search: loading, and location not found with a retry. */
@Composable
fun ListStateRows(
    isLoading: Boolean,
    locationState: UserLocationState,
    isError: Boolean,
    dialog: GeofenceJobSelectionDialog?,
) {
    if (isLoading) {
        Text(text = stringResource(R.string.fetching_your_current_location), modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp))
    }
    if (isError || locationState == UserLocationState.Unknown) {
        Text(text = stringResource(R.string.no_location_permission_title), modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp))
        ButtonWithStringRes(
            onClick = GeofenceSearchAction(dialog, 1),
            modifier = Modifier.padding(8.dp),
            textRes = R.string.Retry,
            color = ButtonColor.White
        )
    }
}

/**
 * Body of the location check: the job, its address and how far the user is from it (km or miles),
 * or that the distance is unknown without the user's position.
 */
@Composable
fun LocationDialogContent(
    isClockedIn: Boolean,
    radius: Double?,
    geofenceEnabled: Boolean,
    jobName: String,
    jobAddress: String?,
    jobCoordinates: Coordinates,
    userCoordinates: Coordinates?,
    context: Context,
    onScrollEnabled: (Boolean) -> Unit,
) {
    val distance = userCoordinates?.distanceFrom(jobCoordinates)
    Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
        Text(context.getString(if (isClockedIn) R.string.geofence_clock_out_outside else R.string.geofence_clock_in_outside))
        Text(jobName, modifier = Modifier.padding(top = 8.dp), fontWeight = FontWeight.Bold)
        jobAddress?.let { Text(it) }
        Text(
            when {
                distance == null -> context.getString(if (isClockedIn) R.string.geofence_clock_out_distance_unknown else R.string.geofence_clock_in_distance_unknown)
                UserSession.organization?.use_km == true -> context.getString(R.string.geofence_distance_km, distance / 1_000.0)
                else -> context.getString(R.string.geofence_distance_miles, distance / 1609.344)
            },
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

/** Cancel and Continue of the location check, in the new layout's button area. */
@Composable
fun DialogBodyWithClose(listener: OutsideGeofenceWarningDialog?, canContinue: Boolean, isClockedIn: Boolean, onAction: (Any?) -> Unit) =
    LocationDialogButtons(listener, canContinue, onAction)

/** Cancel and Continue of the location check, in the old layout's footer row. */
@Composable
fun RowScope.DialogFooterWithClose(listener: OutsideGeofenceWarningDialog?, isClockedIn: Boolean, canContinue: Boolean, onAction: (Any?) -> Unit) =
    LocationDialogButtons(listener, canContinue, onAction)

@Composable
private fun LocationDialogButtons(listener: OutsideGeofenceWarningDialog?, canContinue: Boolean, onAction: (Any?) -> Unit) {
    ButtonWithStringRes(onClick = { listener?.onClose() }, modifier = Modifier.padding(8.dp), textRes = R.string.cancel, color = ButtonColor.White)
    if (canContinue) {
        ButtonWithStringRes(
            onClick = {
                listener?.dismiss()
                onAction(GeofenceTimelogData(supervisorBypassed = false))
            },
            modifier = Modifier.padding(8.dp),
            textRes = R.string.ok,
            color = ButtonColor.Green
        )
    }
}

/** A job item's row, which runs onClick when tapped (the requirement list's row). */
@Composable
fun AddJobItemGeofenceContent(item: JobItemDataRow, onClick: Function0<*>?) = LabeledTextRow(item, onClick?.let { f -> { f(); Unit } })

@Composable
fun JobItemRow(item: JobItemDataRow, onClick: Function0<*>?) = LabeledTextRow(item, onClick?.let { f -> { f(); Unit } })

/** A job of the search list as a row (renderJobItem) that runs onClick when tapped. */
@Composable
fun JobRow(job: GeofenceJobData, requirement: User.GeofenceRequirement, usesKilometers: Boolean, locationRequired: Boolean, onClick: (() -> Unit)?) =
    renderJobItem(job, requirement, usesKilometers, locationRequired, onClick = onClick)

/** The chosen job's row above its items (GeofenceRequirementRow); until the requirement is known it counts as notify-only. */
@Composable
fun SelectedJobDetails(
    job: GeofenceJobData?, ongoingOn: Boolean, requirement: User.GeofenceRequirement?, geofenceEnabled: Boolean,
    locationGranted: Boolean, listener: AddJobItemGeofenceDialog?,
) = GeofenceRequirementRow(job, ongoingOn, requirement ?: User.GeofenceRequirement.NOTIFY_ONLY, geofenceEnabled, locationGranted, listener)

@Composable
fun SelectedJobHeader(
    job: GeofenceJobData, ongoingOn: Boolean, requirement: User.GeofenceRequirement, geofenceEnabled: Boolean,
    locationGranted: Boolean, listener: AddJobItemGeofenceDialog?,
) = GeofenceRequirementRow(job, ongoingOn, requirement, geofenceEnabled, locationGranted, listener)

/** Continue anyway: as ClockProcessAction, with a missing explanation handed on as empty text. */
class DialogConfirmAction(
    private val success: Boolean,
    private val dialog: DialogExtensions?,
    private val continueClockProcess: (String) -> Unit,
    private val clockIn: Boolean,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = ClockProcessAction(success, dialog, { continueClockProcess(it ?: "") }, clockIn)()
}

/** The job selection dialog's buttons (ButtonColumnContent): code 1 confirms the visit at the current location (the clock process goes on with it), any other code closes the dialog. */
class JobSelectionAction(private val dialog: GeofenceJobSelectionDialog?, private val code: Int) : () -> Unit {
    override fun invoke() {
        if (code == 1) dialog?.sendLocationUpdate() else dialog?.dismiss()
    }
}
