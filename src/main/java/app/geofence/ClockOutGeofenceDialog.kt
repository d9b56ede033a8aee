/*
 * Shows the clock-out geofence check for one user at one job, drawing its Compose content from
 * LiveData held by a JobLookupViewModel. Content observes the job data, location state,
 * location-disabled flag, geofence requirement and override permission, and passes them to one of
 * two dialog layouts chosen by a feature flag, with this object as the handler. When the location
 * state turns Unknown, a separate message dialog is raised. Confirm either hands a known job to
 * handleJobAction or opens GeofenceJobSelectionDialog, whose result is forwarded to
 * continueClockProcess.
 */
package app.geofence

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.User
import app.dialog.MessageDialogFragment
import app.timeclock.GeofenceDataHandler

class ClockOutGeofenceDialog(
    activity: AlritorActivity,
    userId: Int,
    jobId: Int,
    continueClockProcess: GeofenceDataHandler
) :
    BaseDialog(activity, continueClockProcess), JobActionHandler {
    /**
     * A single-element list shared by actionContext, the view model, handleJobAction and the job
     * selection dialog, so every step acts on the same user.
     */
    private val userIds = listOf(userId)
    override val actionContext: List<Int> get() = userIds
    override val dialogTag = "ClockOutGeofenceDialog"
    override val state = JobLookupViewModel(jobId, userIds)

    @Composable
    override fun Content(width: Float, height: Float) {
        val jobInfo by state.geofenceData.observeAsState()
        // The initial values apply only until the view model emits, so the dialog first treats
        // location as still being retrieved.
        val location by state.locationState.observeAsState(initial = LocationState.Retrieving)
        val locationDisabled by state.locationDisabled.observeAsState(initial = false)
        // Until the real requirement arrives, the requirement is treated as NOTIFY_ONLY, which
        // also decides which message text is chosen at 37.
        val geofenceRequirement by state.geofenceRequirement.observeAsState(initial = User.GeofenceRequirement.NOTIFY_ONLY)
        val canOverride by state.canManualOverride.observeAsState(initial = false)

        // Keyed on location, so the effect reruns on every location change, and a message is shown
        // each time the state becomes Unknown.
        LaunchedEffect(key1 = location) {
            if (location == LocationState.Unknown) {
                // The body uses the strict text when isRequired(false) holds for the current
                // requirement, and the no-override text otherwise.
                val messageDialog = MessageDialogFragment(
                    androidx.appcompat.widget.FormattedResourceText(R.string.no_location_permission_title),
                    if (geofenceRequirement.isRequired(false))
                        androidx.appcompat.widget.FormattedResourceText(R.string.no_location_requirement_strict)
                    else
                        androidx.appcompat.widget.FormattedResourceText(R.string.no_location_requirment_no_override),
                    androidx.compose.ui.text.style.TextAlign.Start
                )
                // Closes this dialog only while no job data has arrived, because in that case
                // Content draws nothing and an empty dialog would stay open.
                messageDialog.onDismiss = {
                    if (jobInfo == null) {
                        dismiss()
                    }
                }
                messageDialog.show(activity.supportFragmentManager, "no_location")
            }
        }

        // Nothing is rendered until geofenceData holds a non-null value.
        jobInfo?.let { data ->
            if (FeatureFlag.newDialogLayout.value) {
                // Both layouts get identical arguments, so the flag changes only the appearance.
                GeofenceDialog(
                    jobData = data,
                    allowSelection = canOverride == true,
                    state = location,
                    showAction = locationDisabled,
                    requirement = geofenceRequirement,
                    onDismiss = this
                )
            } else {
                GeofenceDialogContent(
                    jobData = data,
                    allowSelection = canOverride == true,
                    state = location,
                    showAction = locationDisabled,
                    requirement = geofenceRequirement,
                    onDismiss = this
                )
            }
        }
    }

    /**
     * Plain dismissal goes through the BaseDialog overload with false.
     */
    override fun dismiss() = dismiss(false)

    /** OK on the clock-out check: clock out at the job when one is known, else pick a job. */
    override fun confirm(jobData: GeofenceJobData?, requirement: User.GeofenceRequirement, showAction: Boolean) {
        // With no job to clock out at, the user is sent to pick one.
        if (jobData == null) return startClockProcess()
        // A null supervisorMode value counts as not in supervisor mode.
        handleJobAction(jobData, userIds, requirement, showAction, state.supervisorMode.value == true, null)
    }

    fun startClockProcess() {
        // Only the user's own jobs are offered, and the current location data is passed along. The
        // callback casts its arguments, so a result that is not GeofenceTimelogData throws.
        GeofenceJobSelectionDialog(
            activity = activity,
            userIds = userIds,
            includeOtherJobs = false,
            location = state.locationData,
            continueClockProcess = { data, done -> continueClockProcess(data as GeofenceTimelogData, done as (() -> Unit)?) }
        ).show(activity)
    }
}
