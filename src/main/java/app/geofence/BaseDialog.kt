/*
 * Routes a user's choice of a job in a geofence-aware clock dialog to its next step, based on the
 * job's selectable state: a message dialog, an outside-geofence warning or error, a job-adding
 * dialog, or a direct call to continueClockProcess. Subclasses supply a JobSelectionViewModel
 * whose realm, location and user references every branch reads. onAttach must run before the
 * handlers so that the realm is open, its change listener is registered and a location lookup has
 * started. onDetach removes that listener and closes the realm. Each path in handleJobAction that
 * continues clocking dismisses this dialog after handing the data on.
 */
package app.geofence

import android.location.Location
import androidx.appcompat.widget.FormattedResourceText
import app.actions.LocationProvider
import ui.dialog.DialogExtensions
import app.dialog.MessageDialogFragment
import app.analytics.ErrorReporter
import app.util2.findAllList
import app.util2.whereEquals
import io.realm.kotlin.oneOf
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import io.realm.Realm
import io.realm.kotlin.where
import kotlin.math.min

/**
 * continueClockProcess receives the finished timelog data plus an optional completion callback;
 * allowLocation decides, in onAttach, whether a cached location is fetched.
 */
abstract class BaseDialog(
    val activity: AlritorActivity,
    val continueClockProcess: (geofenceData: GeofenceTimelogData, onComplete: (() -> Unit)?) -> Unit,
    val allowLocation: Boolean = false,
) : DialogExtensions() {
    /**
     * Shared state read by every branch: its realm is reopened in onAttach and closed in onDetach,
     * and its location may still be null when a handler runs.
     */
    abstract val state: JobSelectionViewModel
    fun handleJobAction(
        job: GeofenceJobData,
        userIds: List<Int>,
        userGeofenceRequirement: User.GeofenceRequirement,
        géoFenceSkipped: Boolean,
        includeRestricted: Boolean,
        onComplete: (() -> Unit)?,
    ) {
        // A non-null onComplete marks a caller with its own callback; such callers take the direct
        // paths below even for jobs off the schedule, and only those direct paths forward
        // onComplete.
        val externalCallback = onComplete != null
        when (job.selectableState) {
            // The text depends on includeRestricted; a job without a current status fills the
            // status slot with an empty string.
            FieldEditState.NotFieldEditable -> MessageDialogFragment(
                title = FormattedResourceText(R.string.geofence_field_cannot_edit),
                text = FormattedResourceText(
                    if (includeRestricted)
                        R.string.geofence_cannot_edit_admin_message
                    else
                        R.string.geofence_cannot_edit_message,
                    job.jobName,
                    job.currentStatus?.name ?: "",
                ),
            ).show(activity.supportFragmentManager, "not_editable")
            FieldEditState.GeofenceDisabled -> MessageDialogFragment(
                title = FormattedResourceText(R.string.geofence_disabled_title),
                text = FormattedResourceText(
                    if (includeRestricted)
                        R.string.geofence_disabled_admin_message
                    else
                        R.string.geofence_disabled_message,
                    job.jobName,
                ),
            ).show(activity.supportFragmentManager, "geofence_disabled")
            FieldEditState.OutsideWarn -> {
                if (job.isOnSchedule || externalCallback) {
                    // Without job coordinates the method returns and nothing is shown.
                    val coordinates = job.jobCoordinates ?: return
                    // isAdminOverride is true only when a location is known and the requirement is
                    // WARN_WITH_EXPLANATION; the continue lambda adds the location, job id and
                    // geofence radius to the data, forwards onComplete, then dismisses this
                    // dialog.
                    OutsideGeofenceWarningDialog(
                        jobName = job.jobName,
                        jobSite = job.jobAddress,
                        jobCoordinates = coordinates,
                        geofenceRadius = job.distanceFromJob,
                        userCoordinates = state.location?.let { Coordinates(it) },
                        isClockedIn = géoFenceSkipped,
                        isOutsideAllowed = includeRestricted,
                        isAdminOverride = state.location != null && userGeofenceRequirement == User.GeofenceRequirement.WARN_WITH_EXPLANATION,
                        continueClockProcess = { geofenceData: GeofenceTimelogData ->
                            continueClockProcess(geofenceData.copy(clockLocation = state.location, jobId = job.jobId, jobGeofenceSize = job.geofenceRadius), onComplete)
                            dismiss()
                        },
                    ).show(activity)
                } else {
                    // Off-schedule jobs without an external callback go through
                    // AddJobItemGeofenceDialog, whose completion argument is dropped and replaced
                    // with null.
                    AddJobItemGeofenceDialog(
                        activity = activity,
                        userIds = userIds,
                        locationRequired = includeRestricted,
                        location = state.location,
                        job = job,
                        continueClockProcess = { geofenceData, _ ->
                            continueClockProcess(geofenceData, null)
                            dismiss()
                        },
                    ).show(activity)
                }
            }
            FieldEditState.OutsideError -> {
                // A missing job location or a missing distance ends the method with no dialog.
                val coordinates = job.jobCoordinates ?: return
                val jobRadius = job.distanceFromJob ?: return
                val currentLocation = state.location?.let { l -> Coordinates(l) }
                // Opens its own Realm instance, separate from state.realm, to list the users in
                // state.userRefs that have geofence_enabled set; it is closed once the list is
                // built.
                val realm = Realm.getDefaultInstance()
                val query = realm.where<User>()
                query.oneOf("id", state.userRefs.map { it.modelId }.toTypedArray())
                val myJobs = query
                    .whereEquals(GeofenceEnabledProperty, true)
                    .findAllList()
                realm.close()
                // With exactly one matching user the list of names is empty; otherwise it keeps
                // the display names of users whose requirement holds for includeRestricted. For
                // example, three matches of which two require the geofence yield two names, while
                // a single match yields none.
                val assignedJobsGeofenceEnabled =
                    if (myJobs.size == 1) emptyList() else myJobs
                        .filter { user ->
                            user.geofenceRequirement.isRequired(includeRestricted)
                        }
                        .map { it.display_name }
                OutsideGeofenceError(
                    jobName = job.jobName,
                    jobAddress = job.jobAddress,
                    jobCoordinates = coordinates,
                    geofenceRadius = jobRadius,
                    userCoordinates = currentLocation,
                    locationRequired = géoFenceSkipped,
                    includeRestricted = includeRestricted,
                    restrictedUsers = assignedJobsGeofenceEnabled,
                ).show(activity)
            }
            FieldEditState.Selectable -> {
                if (job.isOnSchedule || externalCallback) {
                    // On-schedule jobs, or callers with onComplete, continue at once with the
                    // current location and the job's geofence data, then this dialog closes.
                    continueClockProcess(
                        GeofenceTimelogData(
                            clockLocation = state.location,
                            jobId = job.jobId,
                            jobCoordinates = job.jobCoordinates,
                            jobGeofenceSize = job.geofenceRadius,
                            insideGeofence = job.insideGeofence,
                        ),
                        onComplete,
                    )
                    dismiss()
                } else {
                    AddJobItemGeofenceDialog(
                        activity = activity,
                        userIds = userIds,
                        locationRequired = includeRestricted,
                        location = state.location,
                        job = job,
                        continueClockProcess = { geofenceData, _ ->
                            continueClockProcess(geofenceData, null)
                            dismiss()
                        },
                    ).show(activity)
                }
            }
        }
    }

    /**
     * Continues clocking with only the current location and supervisorBypassed set, with no
     * completion callback and without dismissing.
     */
    fun sendLocationUpdate() = continueClockProcess(GeofenceTimelogData(clockLocation = state.location, supervisorBypassed = true), null)
    /**
     * Takes 90 percent of the height, capped at 480: a height of 400 gives 360, while 1000 gives
     * 900 and is cut to 480.
     */
    override fun getPaddingFor(height: Int): Int {
        return min((height * 0.9).toInt(), 480)
    }

    override fun onAttach() {
        // state.realm may be closed by an earlier detach, or may throw NullPointerException if
        // never set; either way a fresh default instance replaces it, and the exception is
        // reported.
        try {
            if (state.realm.isClosed) {
                state.realm = Realm.getDefaultInstance()
            }
        } catch (exception: NullPointerException) {
            ErrorReporter.reportException("GeofenceDialog", exception)
            state.realm = Realm.getDefaultInstance()
        }
        // The listener added here is removed in onDetach, so attach and detach calls must pair up.
        state.realm.addChangeListener(state.realmChangeListener)
        state.refresh()
        // A location lookup starts only while the status is still Retrieving.
        if (state.locationStatus.value == UserLocationState.Retrieving) {
            // When allowLocation is true, the location is set to null instead of being fetched.
            if (!allowLocation) {
                // Asks for a cached location with an age limit of 40_000; a null result or a
                // closed realm leaves state untouched, since onDetach may have closed the realm
                // before the callback arrives.
                LocationProvider.getCachedLocation(
                    context = activity,
                    age = 40_000L,
                    callback = object : (Location?) -> Unit {
                        override fun invoke(location: Location?) {
                            if (location != null && !state.realm.isClosed) {
                                state.updateLocation(location)
                            }
                        }

                        fun onError(message: String?, error: Throwable?) {
                            // Location errors are ignored here.
                        }
                    },
                )
            } else state.updateLocation(null)
        }
    }

    override fun onDetach() {
        try {
            // Removes the listener before closing the instance it was added to; a
            // NullPointerException from either call is reported, not rethrown.
            state.realm.removeChangeListener(state.realmChangeListener)
            state.realm.close()
        } catch (exception: NullPointerException) {
            ErrorReporter.reportException("GeofenceDialog", exception)
        }
    }
}
