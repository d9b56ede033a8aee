package app.geofence

import android.location.Location
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Organization
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import app.sync.ModelInstanceTracker
import app.featureflags.AppState
import app.featureflags.UserSession
import app.realm.filterByDate
import app.realm.findAllAsList
import io.realm.Realm
import io.realm.RealmChangeListener
import androidx.lifecycle.MutableLiveData

/**
 * Each user id becomes a tracker, and the ids are kept as given, duplicates included; refresh()
 * queries users by these ids.
 */
abstract class JobSelectionViewModel(userIds: List<Int>, var location: Location? = null) {
    val userRefs: ArrayList<ModelInstanceTracker<User>> = ArrayList(userIds.map { ModelInstanceTracker(User::class, it) })

    /**
     * Starts as Found when a location is passed in and Retrieving otherwise; Unknown is set only
     * by updateLocation(null).
     */
    val locationStatus = MutableLiveData(if (this.location != null) UserLocationState.Found else UserLocationState.Retrieving)
    val usesKilometers: MutableLiveData<Boolean> = MutableLiveData(false)
    val geofenceRequirement: MutableLiveData<User.GeofenceRequirement> = MutableLiveData(User.GeofenceRequirement.NOTIFY_ONLY)
    val supervisorMode: MutableLiveData<Boolean?> = MutableLiveData(false)

    var realm = Realm.getDefaultInstance()

    val realmChangeListener = RealmChangeListener<Realm> { refresh() }

    fun createJobItem(job: Job, org: Organization, clockingIn: Boolean) : GeofenceJobData? {
        // A job is hidden only when it has a geofence and coordinates, no fix was obtained
        // (Unknown rather than still Retrieving), and the current requirement enforces this
        // direction of the punch.
        if (job.geofence_enabled && job.locationCoordinates != null && location == null && locationStatus.value == UserLocationState.Unknown) {
            if (geofenceRequirement.value?.isRequired(clockingIn) == true) {
                return null
            }
        }

        // Null when either the job or the user has no coordinates; the value is in meters and is
        // compared against the radius below.
        val distanceMeters = job.locationCoordinates?.let { loc ->
            location?.let { loc2 ->
                Coordinates(loc2).distanceFrom(loc).toDouble()
            }
        }

        // A job-level size overrides the organization default; both are treated as meters.
        val radius = job.geofence_size ?: org.job_default_geofence_size

        // True or false only when a geofence and coordinates exist and a distance is known; true
        // when the geofence has no coordinates to check against; null when the geofence is off or
        // the distance is unknown.
        val withinRadius = if (job.geofence_enabled && job.locationCoordinates != null) {
            distanceMeters?.let { it <= radius }
        }
        else if (job.geofence_enabled && job.locationCoordinates == null) {
            true
        } else {
            null
        }

        // This opens a separate Realm instance for these lookups and closes it before returning.
        val realm = Realm.getDefaultInstance()
        val isFieldEditable = AppState.selectedSchedule?.dateForLocalTime?.let { date ->
            job.isFieldEditable(date, realm)
        } ?: false
        val activeStatus = job.getActiveStatus(realm)
        // GeofenceDisabled applies only when the job has no geofence and the requirement enforces
        // this punch; otherwise editability and the radius decide.
        val fieldEditState = if (job.geofence_enabled || geofenceRequirement.value?.isRequired(clockingIn) != true) {
            if (isFieldEditable || activeStatus == null) {
                // A null withinRadius, meaning no distance, falls through to the outside branches
                // just like false.
                if (!job.geofence_enabled || withinRadius == true) {
                    FieldEditState.Selectable
                } else {
                    if (geofenceRequirement.value?.isRequired(clockingIn) == true) {
                        FieldEditState.OutsideError
                    } else if (geofenceRequirement.value == User.GeofenceRequirement.WARN_WITH_EXPLANATION || geofenceRequirement.value == User.GeofenceRequirement.WARN_WITHOUT_EXPLANATION) {
                        FieldEditState.OutsideWarn
                    } else {
                        FieldEditState.Selectable
                    }
                }
            } else {
                FieldEditState.NotFieldEditable
            }
        } else {
            FieldEditState.GeofenceDisabled
        }

        val jobData = GeofenceJobData(
            id = job.id,
            name = job.name,
            code = job.code?.let { it },
            address = job.address?.let { it },
            locationCoordinates = job.locationCoordinates,
            onSchedule = job.isOnSchedule(AppState.scheduleFlow(), realm),
            geofenceEnabled = job.geofence_enabled,
            geofenceRadius = radius,
            distanceFromUser = distanceMeters?.let { it.toDouble() },
            withinGeofenceRadius = withinRadius,
            isFieldEditable = isFieldEditable,
            activeStatus = activeStatus,
            fieldEditState = fieldEditState,
        )

        realm.close()
        return jobData
    }

    fun updateLocation(location: Location?) {
        this.location = location
        // refresh() runs first so the requirement is current before observers see the new status.
        refresh()
        // Update locationStatus after refresh
        this.locationStatus.value = if (this.location != null) UserLocationState.Found else UserLocationState.Unknown
    }

    open fun refresh() {
        this.usesKilometers.value = UserSession.organization?.use_km ?: false
        val realm = Realm.getDefaultInstance()
        // This combines the requirements of all tracked users whose schedules match, giving one
        // value for the whole group.
        val requirement = realm.where(User::class.java).`in`(User::id.name, this.userRefs.map { it.modelId }.toTypedArray()).filterByDate(
            SchedulesUserScheduleGetter,
            true).findAllAsList().let { users ->
                var anySupervisorMode = User.GeofenceRequirement.NOTIFY_ONLY
                var anyClockInOnly = false
                var anyClockOutOnly = false
                users.forEach { user ->
                    if (user.geofenceRequirement == User.GeofenceRequirement.REQUIRE_CLOCK_IN_ONLY) {
                        anyClockInOnly = true
                    }
                    if (user.geofenceRequirement == User.GeofenceRequirement.REQUIRE_CLOCK_OUT_ONLY) {
                        anyClockOutOnly = true
                    }
                    // Clock-in-only on one user and clock-out-only on another together count as
                    // in-and-out, and so does any user needing both; either ends the loop early.
                    if ((anyClockInOnly && anyClockOutOnly) || user.geofenceRequirement == User.GeofenceRequirement.REQUIRE_CLOCK_IN_AND_OUT) {
                        return@let User.GeofenceRequirement.REQUIRE_CLOCK_IN_AND_OUT
                    }
                    // Otherwise the lowest requirement by enum order wins, starting from
                    // NOTIFY_ONLY, so an empty result gives NOTIFY_ONLY.
                    if (user.geofenceRequirement < anySupervisorMode) {
                        anySupervisorMode = user.geofenceRequirement
                    }
                }
                anySupervisorMode
        }
        realm.close()
        this.geofenceRequirement.value = requirement

        // This is null when no schedule is selected.
        this.supervisorMode.value = AppState.selectedSchedule?.inSupervisorMode()
    }

    companion object {
        /**
         * Fixed sample rows used for previews; the coordinates are placeholders.
         */
        val scheduleJobsForPreview = listOf(
            GeofenceJobData(
                id = 4,
                name = "Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 ",
                code = "J6",
                address = "123 Main St",
                locationCoordinates = Coordinates(0.0, 0.0),
                onSchedule = true,
                geofenceEnabled = true,
                geofenceRadius = 804,
                distanceFromUser = 18346.52,
                withinGeofenceRadius = false,
                isFieldEditable = true,
                activeStatus = null,
                fieldEditState = FieldEditState.Selectable,
            ),
            GeofenceJobData(
                id = 5,
                name = "Job 5",
                code = "J5",
                address = "456 Main St",
                locationCoordinates = Coordinates(0.0, 0.0),
                onSchedule = true,
                geofenceEnabled = false,
                geofenceRadius = 0,
                distanceFromUser = 28324.45,
                withinGeofenceRadius = false,
                isFieldEditable = true,
                activeStatus = null,
                fieldEditState = FieldEditState.Selectable,
            ),
            GeofenceJobData(
                id = 6,
                name = "Job 4",
                code = "J4",
                address = "789 Main St",
                locationCoordinates = Coordinates(0.0, 0.0),
                onSchedule = true,
                geofenceEnabled = true,
                geofenceRadius = 804,
                distanceFromUser = 34118.09,
                withinGeofenceRadius = false,
                isFieldEditable = true,
                activeStatus = null,
                fieldEditState = FieldEditState.Selectable,
            ),
        )
        val nearbyJobsForPreview = listOf(
            GeofenceJobData(
                id = 1,
                name = "Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 ",
                code = "J1",
                address = "123 Main St",
                locationCoordinates = Coordinates(0.0, 0.0),
                onSchedule = true,
                geofenceEnabled = true,
                geofenceRadius = 0,
                distanceFromUser = 106.9,
                withinGeofenceRadius = true,
                isFieldEditable = true,
                activeStatus = null,
                fieldEditState = FieldEditState.Selectable,
            ),
            GeofenceJobData(
                id = 2,
                name = "Job 2",
                code = "J2",
                address = "456 Main St",
                locationCoordinates = Coordinates(0.0, 0.0),
                onSchedule = true,
                geofenceEnabled = true,
                geofenceRadius = 804,
                distanceFromUser = 10299.8,
                withinGeofenceRadius = false,
                isFieldEditable = true,
                activeStatus = null,
                fieldEditState = FieldEditState.Selectable,
            ),
            GeofenceJobData(
                id = 3,
                name = "Job 3",
                code = "J3",
                address = "789 Main St",
                locationCoordinates = Coordinates(0.0, 0.0),
                onSchedule = true,
                geofenceEnabled = false,
                geofenceRadius = 4023,
                distanceFromUser = 15932.5,
                withinGeofenceRadius = false,
                isFieldEditable = true,
                activeStatus = null,
                fieldEditState = FieldEditState.Selectable,
            ),
        )
    }
}
