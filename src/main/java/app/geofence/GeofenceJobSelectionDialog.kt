/*
 * A dialog for picking a job for one or more users, showing nearby and scheduled jobs around a
 * location. It builds a GeofenceJobsViewModel from its arguments. Content observes that model's
 * LiveData and uses defaults until each value first emits. It then passes the values to
 * GeofenceSearchContent along with itself, so rows and buttons can call back into the dialog. The
 * same model is exposed as the base class's state.
 */
package app.geofence

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.unit.Dp
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.User
import app.materials.ui.SelectionPickers

class GeofenceJobSelectionDialog (
    activity: AlritorActivity,
    val userIds: List<Int>,
    val includeOtherJobs: Boolean,
    location: Location? = null,
    cancelable: Boolean = false,
    continueClockProcess: (Any?, Any?) -> Unit)
    : BaseDialog(
    activity,
    continueClockProcess,
    cancelable)
{
    /**
     * This is the single-user form, which wraps the id in a one-item list.
     */
    constructor(
        activity: AlritorActivity,
        userId: Int,
        includeOtherJobs: Boolean,
        location: Location? = null,
        cancelable: Boolean = false,
        continueClockProcess: (Any?, Any?) -> Unit
    ) : this(
        activity,
        listOf(userId),
        includeOtherJobs,
        location,
        cancelable,
        continueClockProcess
    )

    /**
     * Sets the inherited cancelable field, which Content reads to decide whether location updates
     * are sent automatically.
     */
    init { this.cancelable = cancelable }

    override val dialogTag: String = "GeofenceJobSelectionDialog"

    val viewModel: GeofenceJobsViewModel = GeofenceJobsViewModel(userIds, location, includeOtherJobs)

    @Composable
    override fun Content(maxWidth: Float, maxHeight: Float) {
        val viewModel = this.viewModel
        val nearbyJobs by viewModel.nearbyJobs.observeAsState(initial = emptyList())
        val jobsOnSchedule by viewModel.jobsOnSchedule.observeAsState(initial = emptyList())
        val isLoading by viewModel.isLoading.observeAsState(initial = false)
        val userLocationState by viewModel.userLocationState.observeAsState(initial = UserLocationState.Retrieving)
        val userGeofenceRequirement by viewModel.geofenceRequirement.observeAsState(initial = User.GeofenceRequirement.NOTIFY_ONLY)
        val isSubmitting by viewModel.isSubmitting.observeAsState(initial = false)


        if(!cancelable)
        {

            // For a dialog that cannot be cancelled, a location update is sent on first
            // composition. It is sent again each time the location state changes, because the
            // effect restarts whenever its key changes.
            LaunchedEffect(userLocationState) {
                sendLocationUpdate()
            }

        }


        // The position that JobSelectionContent calls isLocationAvailable receives true here only
        // when the location state is Unknown.
        GeofenceSearchContent(
            nearbyJobs,
            jobsOnSchedule,
            isLoading,
            userLocationState == UserLocationState.Unknown,
            userLocationState,
            userGeofenceRequirement,
            isSubmitting,
            includeOtherJobs,
            this
        )

    }

    /**
     * The title resource comes from SelectionPickers.shrink, not from the value directly.
     */
    override fun getContentAngle(value: Int): Int = SelectionPickers.shrink(value)

    override val state: JobSelectionViewModel
        get() = viewModel
}
