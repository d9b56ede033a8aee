package com.alritor.crewtracksandroid.models

import android.location.Location
import android.os.Bundle
import app.featureflags.AppState
import com.alritor.crewtracksandroid.activities.AlritorActivity
import androidx.appcompat.widget.FormattedResourceText
import app.controls.ButtonColor
import app.timeclock.LunchDialog
import com.alritor.crewtracksandroid.models.unsynced.CustomValidationError
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.unsynced.ShortcutValidationError
import com.alritor.crewtracksandroid.models.unsynced.ValidationError
import app.featureflags.UserSession
import app.sync.ModelInstanceTracker
import app.timeclock.ClockEventData
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.google.gson.Gson
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One user's shift on one schedule. Times are epoch seconds; lunch is a length in seconds, and
 * lunch_start is set while a lunch runs. The original_ fields keep the punched value once a time
 * has been edited by hand. Each punch keeps who made it, from which device, where (JSON
 * Coordinates) and how it stood to its job's geofence, in the clock_in_ and clock_out_ fields;
 * a new timelog takes its clock-in punch from the start_/geofence_ constructor arguments.
 */
open class Timelog(
    var user_id: Int = 0,
    var clock_in: Int? = null,
    var clock_out: Int? = null,
    var lunch: Int? = null,
    var lunch_start: Int? = null,
    var offline_mode: Boolean = false,
    var schedule_id: Int = 0,
    var adjustment: Int? = null,
    start_file_id: Int? = null,
    start_user_id: Int? = null,
    device_id: Int? = null,
    clock_in_location: String? = null,
    distance_to_location_accuracy: Double? = null,
    var distance_to_geofence: Double? = null,
    geofence_polygon: String? = null,
    geofence_size: Int? = null,
    geofence_violation: Boolean? = null,
    explanation: String? = null,
    var no_geofence: Boolean = false,
    var disabled: Boolean = false,
    var no_location: Boolean = false,
    var supervisor_bypass: Boolean = false,
    var no_location_required: Boolean = false
) : RealmObject(), AlritorModel<Timelog> {

    @PrimaryKey()
    override var id: Int = 0

    var in_photo_id: Int? = start_file_id
    var out_photo_id: Int? = null
    var clock_in_user_id: Int? = start_user_id
    var clock_out_user_id: Int? = null
    var clock_in_device_id: Int? = device_id
    var clock_out_device_id: Int? = null
    var clock_in_job_id: Int? = null
    var clock_out_job_id: Int? = null
    var clock_in_location_coordinates: String? = clock_in_location
    var clock_out_location_coordinates: String? = null
    var clock_in_location_accuracy: Double? = distance_to_location_accuracy
    var clock_out_location_accuracy: Double? = null
    var clock_in_job_coordinates: String? = geofence_polygon
    var clock_out_job_coordinates: String? = null
    var clock_in_job_geofence_size: Int? = geofence_size
    var clock_out_job_geofence_size: Int? = null
    var clock_in_job_inside_geofence: Boolean? = geofence_violation
    var clock_out_job_inside_geofence: Boolean? = null
    var clock_in_job_outside_geofence_exception_reason: String? = explanation
    var clock_out_job_outside_geofence_exception_reason: String? = null
    var original_clock_in: Int? = null
    var original_clock_out: Int? = null
    var original_lunch: Int? = null
    var injury: Boolean? = null
    var signature_photo_id: Int? = null

    enum class Status { NOT_STARTED, IN_PROGRESS, FINISHED }

    enum class GeofenceState { InsideGeofence, OutsideGeofence, GeofenceFeatureFlagOff }

    fun getStatus(): Status = when {
        clock_in == null -> Status.NOT_STARTED
        clock_out == null -> Status.IN_PROGRESS
        else -> Status.FINISHED
    }

    val status: Status
        @JvmName("getStatusValue") get() = getStatus()

    val isClockedIn: Boolean get() = getStatus() == Status.IN_PROGRESS

    val lunchInProgress: Boolean get() = lunch_start != null

    /** Lunch taken so far, counting a running lunch up to now. */
    fun getTotalLunchSeconds(): Int =
        (lunch ?: 0) + (lunch_start?.let { (nowSeconds() - it).coerceAtLeast(0) } ?: 0)

    val totalLunchSeconds: Int
        @JvmName("getTotalLunchSecondsValue") get() = getTotalLunchSeconds()

    /** Clock-in to clock-out, or to now on the schedule's date while the shift runs. */
    fun getTotalSeconds(schedule: Schedule): Int {
        val start = clock_in ?: return 0
        val end = clock_out ?: schedule.getNowOnScheduleDate(false)
        return (end - start).coerceAtLeast(0)
    }

    /** Worked time: the shift less its lunch. */
    fun getFinalNumSeconds(schedule: Schedule): Int =
        (getTotalSeconds(schedule) - getTotalLunchSeconds()).coerceAtLeast(0)

    /** Worked time in whole minutes, as time is allocated to job items. */
    fun getFinalNumRoundedSeconds(schedule: Schedule): Int = getFinalNumSeconds(schedule) / 60 * 60

    val isInjured: Boolean? get() = injury

    fun isInjuredSet(): Boolean = injury != null

    /** Tracks this timelog across the id remap of a local insert. */
    internal val rid: ModelInstanceTracker<Timelog> get() = ModelInstanceTracker(Timelog::class, id)

    val clockInCoordinates: Coordinates? get() = clock_in_location_coordinates?.let { Gson().fromJson(it, Coordinates::class.java) }
    val clockOutCoordinates: Coordinates? get() = clock_out_location_coordinates?.let { Gson().fromJson(it, Coordinates::class.java) }
    val clockInJobCoordinates: Coordinates? get() = clock_in_job_coordinates?.let { Gson().fromJson(it, Coordinates::class.java) }
    val clockOutJobCoordinates: Coordinates? get() = clock_out_job_coordinates?.let { Gson().fromJson(it, Coordinates::class.java) }

    /** The punch's local date, e.g. "Mon, Mar 2, 2026"; null before the punch. */
    fun getPunchLocalDate(isClockIn: Boolean): String? =
        (if (isClockIn) clock_in else clock_out)?.let { SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault()).format(Date(it * 1000L)) }

    /** The punch's local time, e.g. "7:05 AM"; null before the punch. */
    fun getPunchLocalTime(isClockIn: Boolean): String? =
        (if (isClockIn) clock_in else clock_out)?.let { SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(it * 1000L)) }

    /** The punched time before a hand edit; null when the time was never edited. */
    fun getOriginalPunchLocalTime(isClockIn: Boolean): String? =
        (if (isClockIn) original_clock_in else original_clock_out)?.let { SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(it * 1000L)) }

    val allPhotoIds: List<Int> get() = listOfNotNull(in_photo_id, out_photo_id, signature_photo_id)

    val mostRecentPhotoId: Int? get() = out_photo_id ?: in_photo_id

    /** The clock-out photo, else the clock-in one, whichever is stored and available. */
    fun getMostRecentAvailablePhoto(realm: Realm): FileRecord? =
        listOfNotNull(out_photo_id, in_photo_id).firstNotNullOfOrNull { photoId ->
            realm.where(FileRecord::class.java).equalTo("id", photoId).findFirst()?.takeIf { it.available }
        }

    fun getGeofenceState(isClockIn: Boolean): GeofenceState {
        if (!FeatureFlag.geofencing.value) return GeofenceState.GeofenceFeatureFlagOff
        val inside = if (isClockIn) clock_in_job_inside_geofence else clock_out_job_inside_geofence
        return if (inside == false) GeofenceState.OutsideGeofence else GeofenceState.InsideGeofence
    }

    /** Outside when either punch was outside the job's geofence. */
    val geofenceState: GeofenceState
        get() = getGeofenceState(true).takeIf { it != GeofenceState.InsideGeofence } ?: getGeofenceState(false)

    /**
     * Editing times: the schedule unlocked, and the viewer's role allowed by the schedule's
     * settings (the organization's for supervisors).
     */
    fun canEditTime(schedule: Schedule, user: User): Boolean {
        if (schedule.isScheduleLocked(user.id)) return false
        return when {
            user.type.ordinal >= User.Type.ADMIN.ordinal -> true
            schedule.inForemanMode(user) -> schedule.foreman_edit_time
            schedule.inSupervisorMode(user) -> UserSession.organization?.supervisor_edit_time == true
            else -> user.id == user_id && schedule.app_employee_clock_edit
        }
    }

    /** Employees edit only their own injury answer; leads and supervisors anyone's. */
    fun canEditInjured(schedule: Schedule, user: User): Boolean =
        !schedule.isScheduleLocked(user.id) && (user.id == user_id || !schedule.inEmployeeMode(user))

    /** Removing an employee's entry is for whoever runs the schedule, while it is unlocked. */
    fun canRemove(schedule: Schedule, user: User): Boolean =
        !schedule.isScheduleLocked(user.id) && !schedule.inEmployeeMode(user)

    /** Sets clock_in, keeping the first punched value in original_clock_in. */
    fun setClockIn(realm: Realm, schedule: Schedule, seconds: Int) {
        if (original_clock_in == null && clock_in != null && clock_in != seconds) update(realm, Timelog::original_clock_in, clock_in)
        update(realm, Timelog::clock_in, seconds)
    }

    /** Sets clock_out, keeping the first punched value in original_clock_out. */
    fun setClockOut(realm: Realm, schedule: Schedule, seconds: Int) {
        if (original_clock_out == null && clock_out != null && clock_out != seconds) update(realm, Timelog::original_clock_out, clock_out)
        update(realm, Timelog::clock_out, seconds)
    }

    /** Sets the lunch length, keeping the first value in original_lunch. */
    fun setLunch(realm: Realm, seconds: Int?) {
        if (original_lunch == null && lunch != null && lunch != seconds) update(realm, Timelog::original_lunch, lunch)
        update(realm, Timelog::lunch, seconds)
    }

    /** Adds a running lunch to lunch and stops it. */
    fun endLunchInProgress(realm: Realm) {
        val start = lunch_start ?: return
        update(realm, Timelog::lunch, (lunch ?: 0) + (nowSeconds() - start).coerceAtLeast(0))
        update(realm, Timelog::lunch_start, null)
    }

    /** Overwrites the times outright, e.g. when allocated time sets the shift's length. */
    fun resetData(realm: Realm, clockIn: Int?, clockOut: Int?, lunch: Int?, offlineMode: Boolean) {
        update(realm, Timelog::clock_in, clockIn)
        update(realm, Timelog::clock_out, clockOut)
        update(realm, Timelog::lunch, lunch)
        update(realm, Timelog::offline_mode, offlineMode)
    }

    /** Records the photo, punching user, device and geofence data of a clock-in on an existing timelog. */
    fun updateClockInData(data: ClockEventData, startFile: FileRecord?, realm: Realm): Timelog {
        val geofence = data.geofenceData
        startFile?.let { update(realm, Timelog::in_photo_id, it.id) }
        update(realm, Timelog::clock_in_user_id, UserSession.userId)
        update(realm, Timelog::clock_in_device_id, UserSession.deviceId)
        geofence?.clockLocation?.let { updateLocationData(it, true, realm) }
        geofence?.jobId?.let { update(realm, Timelog::clock_in_job_id, it) }
        geofence?.jobCoordinates?.let { update(realm, Timelog::clock_in_job_coordinates, Gson().toJson(it)) }
        geofence?.jobGeofenceSize?.let { update(realm, Timelog::clock_in_job_geofence_size, it) }
        geofence?.insideGeofence?.let { update(realm, Timelog::clock_in_job_inside_geofence, it) }
        geofence?.outsideGeofenceExplanation?.let { update(realm, Timelog::clock_in_job_outside_geofence_exception_reason, it) }
        return this
    }

    /** Records the photo, punching user, device and geofence data of a clock-out. */
    fun updateClockOutData(data: ClockEventData, endFile: FileRecord?, realm: Realm): Timelog {
        val geofence = data.geofenceData
        endFile?.let { update(realm, Timelog::out_photo_id, it.id) }
        update(realm, Timelog::clock_out_user_id, UserSession.userId)
        update(realm, Timelog::clock_out_device_id, UserSession.deviceId)
        geofence?.clockLocation?.let { updateLocationData(it, false, realm) }
        geofence?.jobId?.let { update(realm, Timelog::clock_out_job_id, it) }
        geofence?.jobCoordinates?.let { update(realm, Timelog::clock_out_job_coordinates, Gson().toJson(it)) }
        geofence?.jobGeofenceSize?.let { update(realm, Timelog::clock_out_job_geofence_size, it) }
        geofence?.insideGeofence?.let { update(realm, Timelog::clock_out_job_inside_geofence, it) }
        geofence?.outsideGeofenceExplanation?.let { update(realm, Timelog::clock_out_job_outside_geofence_exception_reason, it) }
        return this
    }

    /** Stores a punch's location fix, which may arrive after the punch. */
    fun updateLocationData(location: Location, clockIn: Boolean, realm: Realm) {
        val json = Gson().toJson(Coordinates(location))
        val accuracy = location.accuracy.toDouble()
        if (clockIn) {
            update(realm, Timelog::clock_in_location_coordinates, json)
            update(realm, Timelog::clock_in_location_accuracy, accuracy)
        } else {
            update(realm, Timelog::clock_out_location_coordinates, json)
            update(realm, Timelog::clock_out_location_accuracy, accuracy)
        }
    }

    /**
     * The timelog's own errors for the submit dialog: the person is still clocked in, or (when the
     * schedule asks for full allocation) part of the worked time is not allocated to job items.
     */
    fun validate(realm: Realm): List<ValidationError> {
        val schedule = realm.where(Schedule::class.java).equalTo("id", schedule_id).findFirst() ?: return emptyList()
        val name = realm.where(User::class.java).equalTo("id", user_id).findFirst()?.display_name ?: ""
        val errors = ArrayList<ValidationError>()
        if (clock_in != null && clock_out == null) {
            errors.add(ShortcutValidationError(ValidationError.Type.Timeclock,
                FormattedResourceText(R.string.validation_still_clocked_in, name), { activity -> activity.setPage(R.string.title_clockin) }))
        } else if (clock_in != null && schedule.require_time_allocation) {
            val allocated = realm.where(PhasesUser::class.java).equalTo("schedule_id", schedule_id)
                .equalTo("user_id", user_id).findAll().sumOf { it.seconds ?: 0 }
            if (allocated < getFinalNumRoundedSeconds(schedule)) {
                errors.add(ShortcutValidationError(ValidationError.Type.TimeAssignment,
                    FormattedResourceText(R.string.validation_time_not_allocated, name), { activity -> activity.setPage(R.string.title_timeassignment) }))
            }
        }
        return errors
    }

    /**
     * At clock-out: when the schedule requires a lunch and this shift's lunch is shorter than its
     * minimum, an error whose button opens the lunch dialog; the lunch chosen there is saved on this
     * timelog and refresh runs.
     */
    fun validateLunch(realm: Realm, refresh: () -> Unit): ValidationError? {
        val schedule = realm.where(Schedule::class.java).equalTo("id", schedule_id).findFirst() ?: return null
        val noLunch = lunch == null && lunch_start == null
        if (!schedule.require_lunch || (!noLunch && getTotalLunchSeconds() >= schedule.minimum_lunch)) return null
        val name = realm.where(User::class.java).equalTo("id", user_id).findFirst()?.display_name ?: ""
        val timelog = this
        return CustomValidationError(ValidationError.Type.Timeclock,
            if (noLunch) FormattedResourceText(R.string.validation_lunch_missing, name) else FormattedResourceText(R.string.validation_lunch_too_short, name, schedule.minimum_lunch / 60),
            ValidationError.ButtonDefinition(FormattedResourceText(R.string.validation_set_lunch), ButtonColor.Blue) { activity ->
                LunchDialog(initialLunchSeconds = lunch, initialShiftSeconds = getTotalSeconds(schedule), onSave = { seconds ->
                    realm.executeTransaction { timelog.setLunch(it, seconds) }
                    refresh()
                }).show(activity)
            })
    }

    companion object {
        /** Opens the shift details page of the user's timelog on the selected schedule, if there is one. */
        @JvmStatic
        fun openForUser(user: User, activity: AlritorActivity) {
            val timelog = activity.getRealm().where(Timelog::class.java).equalTo("user_id", user.id)
                .equalTo("schedule_id", AppState.selectedScheduleId).findFirst() ?: return
            activity.setPage(R.string.nav_shift_detail_view, Bundle().apply { putInt("timelog_id", timelog.id) })
        }
    }

    private fun nowSeconds(): Int = (System.currentTimeMillis() / 1000).toInt()
}
