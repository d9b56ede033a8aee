/*
 * Shows a Compose dialog for choosing a job and one of its items while a geofence requirement
 * applies. A JobPhaseSelectionViewModel built from the user IDs, location and locationRequired
 * flag holds jobs, items, selection, search text, loading state and the user's requirement as
 * LiveData. Content observes each of these and passes the values to one of two
 * GeofenceRequirementScreens layouts, with this dialog as modal. selectJob and clockIn send picks
 * and clock requests back through the view model and the base dialog's handleJobAction.
 */
package app.geofence

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.unit.Dp
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.User
import app.materials.ui.SelectionPickers

/**
 * Dialog for selecting a job and job item when a geofence requirement applies.
 */
class AddJobItemGeofenceDialog(
    activity: AlritorActivity,
    private val userIds: List<Int>,
    private val locationRequired: Boolean,
    location: Location?,
    continueClockProcess: (GeofenceTimelogData, (() -> Unit)?) -> Unit,
    private val job: GeofenceJobData? = null
) : BaseDialog(activity, continueClockProcess, true) {

    override val dialogTag = "AddJobItemGeofenceDialog"

    /**
     * Content, getState, viewModel and selectJob all use this one instance, so every path reads
     * and changes the same selection and search state.
     */
    override val state = JobPhaseSelectionViewModel(userIds, location, locationRequired)

    override fun getTag(): String = dialogTag

    @Composable
    override fun Content(maxWidth: Float, maxHeight: Float) {
        // When a job was supplied, each composition writes it into the view model as the selection
        // and asks for a refresh, so the items shown belong to that job.
        job?.let {
            state.selectedJob.value = it
            state.refresh()
        }
        val jobResults by state.jobResults.observeAsState(emptyList())
        val phaseResults by state.phaseResults.observeAsState(emptyList())
        val selectedJob by state.selectedJob.observeAsState(job)
        // Until the view model emits, the screens treat the user as NOTIFY_ONLY. selectedJob
        // likewise starts as the supplied job, or null.
        val geofenceRequirement by state.geofenceRequirement.observeAsState(User.GeofenceRequirement.NOTIFY_ONLY)
        val isLoading by state.isLoading.observeAsState(false)
        val searchQuery by state.searchQuery.observeAsState("")

        // The job picker is only editable when no job was passed in.
        val isEnabled = job == null

        // Both branches receive the same arguments. Only the flag's current value decides which
        // layout is drawn.
        if (FeatureFlag.newDialogLayout.value) {
            GeofenceRequirementScreens.GeofenceDialog(
                jobs = jobResults,
                jobItems = phaseResults,
                selectedJob = selectedJob,
                userGeofenceRequirement = geofenceRequirement,
                isLoading = isLoading,
                locationRequired = locationRequired,
                searchString = searchQuery,
                isEnabled = isEnabled,
                modal = this
            )
        } else {
            GeofenceRequirementScreens.GeofenceRequirementList(
                jobs = jobResults,
                jobItems = phaseResults,
                selectedJob = selectedJob,
                userGeofenceRequirement = geofenceRequirement,
                isLoading = isLoading,
                locationRequired = locationRequired,
                searchString = searchQuery,
                isEnabled = isEnabled,
                modal = this
            )
        }
    }

    override fun getContentAngle(layoutRes: Int): Int = SelectionPickers.shrink(layoutRes)

    /**
     * Renamed on the JVM because a plain getState() would clash with the getter generated for the
     * state property.
     */
    @JvmName("getJobSelectionState")
    fun getState(): JobSelectionViewModel = state

    fun clockIn(
        job: GeofenceJobData,
        userGeofenceRequirement: User.GeofenceRequirement,
        vehicleRequiringSettings: Boolean,
        onClockSuccess: () -> Unit
    ) {
        // Adds this dialog's userIds and locationRequired to the caller's arguments, so callers
        // supply only the job, requirement, vehicle flag and success callback.
        handleJobAction(
            job, userIds, userGeofenceRequirement, vehicleRequiringSettings, locationRequired,
            onClockSuccess
        )
    }

    /** The dialog's view model, as the compiled search listener names it. */
    val viewModel: JobPhaseSelectionViewModel get() = state

    /** Picks a job of the list (the compiled list rows' tap). */
    fun selectJob(job: GeofenceJobData) = state.selectJob(job.jobId)
}
