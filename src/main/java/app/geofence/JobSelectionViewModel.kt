/*
 * Turns jobs into GeofenceJobData rows for clock-in and clock-out selection, from the device
 * location and one geofence requirement combined across a set of users. refresh reads those users
 * from Realm, folds their requirements into geofenceRequirement and updates the unit and
 * supervisor flags. updateLocation stores a location, runs refresh, then sets locationStatus.
 * createJobItem reads location, locationStatus and geofenceRequirement, so its result depends on
 * those having been set first. State is exposed as MutableLiveData for observers.
 */
package app.geofence

import android.location.Location
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Organization
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import app.sync.ModelInstanceTracker
import app.featureflags.AppState
import app.featureflags.UserSession
import app.realm.equalTo
import app.realm.findAllAsList
import io.realm.Realm
import io.realm.RealmChangeListener
import androidx.lifecycle.MutableLiveData

/**
 * Abstract, with an open refresh that both realmChangeListener and updateLocation call, so an
 * override runs on each of those paths.
 */
abstract class JobSelectionViewModel(userIds: List<Int>, var location: Location? = null) {
    /**
     * One tracker per given user id; refresh only reads their modelId values to pick the users to
     * combine.
     */
    val userRefs: ArrayList<ModelInstanceTracker<User>> = ArrayList(userIds.map { ModelInstanceTracker(User::class, it) })

    /**
     * Starts as Found when built with a location, else Retrieving; Unknown is set only by
     * updateLocation with null.
     */
    val locationStatus = MutableLiveData(if (this.location != null) UserLocationState.Found else UserLocationState.Retrieving)
    val usesKilometers: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Holds NOTIFY_ONLY until refresh replaces it with the combined value.
     */
    val geofenceRequirement: MutableLiveData<User.GeofenceRequirement> = MutableLiveData(User.GeofenceRequirement.NOTIFY_ONLY)
    /**
     * Nullable because refresh copies the selected schedule's inSupervisorMode, which is null with
     * no selected schedule.
     */
    val supervisorMode: MutableLiveData<Boolean?> = MutableLiveData(false)

    /**
     * Opened when the view model is created; createJobItem and refresh open and close their own
     * instances instead of using this one.
     */
    var realm = Realm.getDefaultInstance()

    /**
     * Runs refresh on each change of a Realm it is registered on.
     */
    val realmChangeListener = RealmChangeListener<Realm> { refresh() }

    /**
     * Returns null only to hide a geofenced job with coordinates when no location is known,
     * locationStatus is Unknown and the requirement applies to this direction; while Retrieving,
     * the job still gets a row.
     */
    fun createJobItem(job: Job, org: Organization, clockingIn: Boolean) : GeofenceJobData? {
        if (job.geofence_enabled && job.locationCoordinates != null && location == null && locationStatus.value == UserLocationState.Unknown) {
            if (geofenceRequirement.value?.isRequired(clockingIn) == true) {
                return null
            }
        }

        // Null unless both the job coordinates and a device location are known.
        val distanceMeters = job.locationCoordinates?.let { loc ->
            location?.let { loc2 ->
                Coordinates(loc2).distanceFrom(loc).toDouble()
            }
        }

        // A job's own geofence_size wins; otherwise the organization default is used.
        val radius = job.geofence_size ?: org.job_default_geofence_size

        // Tri-state: with radius 804, a distance of 106.9 gives true and 10299.8 gives false; an
        // enabled job with no distance gives null, an enabled job without coordinates counts as
        // inside, and a disabled geofence gives null.
        val withinRadius = if (job.geofence_enabled && job.locationCoordinates != null) {
            distanceMeters?.let { it <= radius }
        }
        else if (job.geofence_enabled && job.locationCoordinates == null) {
            true
        } else {
            null
        }

        // Local instance, shadowing the property, used for the editability, status and schedule
        // lookups and closed before returning.
        val realm = Realm.getDefaultInstance()
        // False when no schedule or schedule date is selected.
        val isFieldEditable = AppState.selectedSchedule?.dateForLocalTime?.let { date ->
            job.isFieldEditable(date, realm)
        } ?: false
        val activeStatus = job.getActiveStatus(realm)
        // A job without a geofence gets GeofenceDisabled only when the requirement applies to this
        // direction. Otherwise, rows that are neither field editable nor free of an active status
        // get NotFieldEditable. The rest are Selectable when inside the radius or not geofenced.
        // Else a required direction gives OutsideError, either WARN requirement gives OutsideWarn,
        // and any other gives Selectable. A null withinRadius (no location) takes the outside
        // path, e.g. an enabled job at 10299.8 m from an 804 m radius with a required clock-in
        // yields OutsideError.
        val fieldEditState = if (job.geofence_enabled || geofenceRequirement.value?.isRequired(clockingIn) != true) {
            if (isFieldEditable || activeStatus == null) {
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
            jobId = job.id,
            jobName = job.name,
            jobCode = job.code.let { it },
            jobAddress = job.address?.let { it },
            jobCoordinates = job.locationCoordinates,
            isOnSchedule = job.isOnSchedule(AppState.selectedScheduleId, realm),
            geofenceEnabled = job.geofence_enabled,
            geofenceRadius = radius,
            distanceFromJob = distanceMeters?.let { it.toDouble() },
            insideGeofence = withinRadius,
            fieldEditable = isFieldEditable,
            currentStatus = activeStatus,
            selectableState = fieldEditState,
        )

        realm.close()
        return jobData
    }

    /**
     * A null location moves locationStatus to Unknown, which lets createJobItem drop required
     * geofenced jobs.
     */
    fun updateLocation(location: Location?) {
        this.location = location
        refresh()
        // Update locationStatus after refresh
        this.locationStatus.value = if (this.location != null) UserLocationState.Found else UserLocationState.Unknown
    }

    open fun refresh() {
        // Defaults to miles when there is no organization.
        this.usesKilometers.value = UserSession.organization?.use_km ?: false
        val realm = Realm.getDefaultInstance()
        // Only the tracked users with GeofenceEnabledPropertyAlt set to true take part; with none,
        // the result stays NOTIFY_ONLY.
        val requirement = realm.where(User::class.java).`in`(User::id.name, this.userRefs.map { it.modelId }.toTypedArray()).equalTo(
            GeofenceEnabledPropertyAlt,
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
                    // Checked before the minimum update, so one REQUIRE_CLOCK_IN_AND_OUT user, or
                    // a clock-in-only user together with a clock-out-only user in either order,
                    // ends the loop with REQUIRE_CLOCK_IN_AND_OUT.
                    if ((anyClockInOnly && anyClockOutOnly) || user.geofenceRequirement == User.GeofenceRequirement.REQUIRE_CLOCK_IN_AND_OUT) {
                        return@let User.GeofenceRequirement.REQUIRE_CLOCK_IN_AND_OUT
                    }
                    // Enum comparison uses declaration order, so otherwise the earliest-declared
                    // requirement among users and NOTIFY_ONLY wins.
                    if (user.geofenceRequirement < anySupervisorMode) {
                        anySupervisorMode = user.geofenceRequirement
                    }
                }
                anySupervisorMode
        }
        realm.close()
        // Set after the Realm is closed; the value is an enum, not a Realm object.
        this.geofenceRequirement.value = requirement

        this.supervisorMode.value = AppState.selectedSchedule?.inSupervisorMode()
    }

    /**
     * The sample rows hold literal distances, radii and states, not values derived by
     * createJobItem.
     */
    companion object {
        val scheduleJobsForPreview = listOf(
            GeofenceJobData(
                jobId = 4,
                jobName = "Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 Job 6 ",
                jobCode = "J6",
                jobAddress = "123 Main St",
                jobCoordinates = Coordinates(0.0, 0.0),
                isOnSchedule = true,
                geofenceEnabled = true,
                geofenceRadius = 804,
                distanceFromJob = 18346.52,
                insideGeofence = false,
                fieldEditable = true,
                currentStatus = null,
                selectableState = FieldEditState.Selectable,
            ),
            GeofenceJobData(
                jobId = 5,
                jobName = "Job 5",
                jobCode = "J5",
                jobAddress = "456 Main St",
                jobCoordinates = Coordinates(0.0, 0.0),
                isOnSchedule = true,
                geofenceEnabled = false,
                geofenceRadius = 0,
                distanceFromJob = 28324.45,
                insideGeofence = false,
                fieldEditable = true,
                currentStatus = null,
                selectableState = FieldEditState.Selectable,
            ),
            GeofenceJobData(
                jobId = 6,
                jobName = "Job 4",
                jobCode = "J4",
                jobAddress = "789 Main St",
                jobCoordinates = Coordinates(0.0, 0.0),
                isOnSchedule = true,
                geofenceEnabled = true,
                geofenceRadius = 804,
                distanceFromJob = 34118.09,
                insideGeofence = false,
                fieldEditable = true,
                currentStatus = null,
                selectableState = FieldEditState.Selectable,
            ),
        )
        val nearbyJobsForPreview = listOf(
            GeofenceJobData(
                jobId = 1,
                jobName = "Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 Job 1 ",
                jobCode = "J1",
                jobAddress = "123 Main St",
                jobCoordinates = Coordinates(0.0, 0.0),
                isOnSchedule = true,
                geofenceEnabled = true,
                geofenceRadius = 0,
                distanceFromJob = 106.9,
                insideGeofence = true,
                fieldEditable = true,
                currentStatus = null,
                selectableState = FieldEditState.Selectable,
            ),
            GeofenceJobData(
                jobId = 2,
                jobName = "Job 2",
                jobCode = "J2",
                jobAddress = "456 Main St",
                jobCoordinates = Coordinates(0.0, 0.0),
                isOnSchedule = true,
                geofenceEnabled = true,
                geofenceRadius = 804,
                distanceFromJob = 10299.8,
                insideGeofence = false,
                fieldEditable = true,
                currentStatus = null,
                selectableState = FieldEditState.Selectable,
            ),
            GeofenceJobData(
                jobId = 3,
                jobName = "Job 3",
                jobCode = "J3",
                jobAddress = "789 Main St",
                jobCoordinates = Coordinates(0.0, 0.0),
                isOnSchedule = true,
                geofenceEnabled = false,
                geofenceRadius = 4023,
                distanceFromJob = 15932.5,
                insideGeofence = false,
                fieldEditable = true,
                currentStatus = null,
                selectableState = FieldEditState.Selectable,
            ),
        )
    }
}
