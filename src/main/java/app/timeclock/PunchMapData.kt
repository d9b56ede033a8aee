/*
 * Builds the map and detail data for one punch of a timelog, either its clock-in or its clock-out.
 * It reads the job and user names from Realm, fills a GeofenceShiftData from the matching set of
 * punch fields, and takes the geofence state from the timelog. From these it picks the punch
 * marker icon and assembles the job and punch points. Everything is computed once in the
 * constructor, and the fields are read-only afterwards.
 */
package app.timeclock

import androidx.annotation.DrawableRes
import androidx.compose.ui.geometry.Offset
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import app.featureflags.UserSession
import app.realm.load
import app.theme.ThemeColors
import app.ui.compose2.MapPoi
import io.realm.Realm
import java.util.ArrayList

class PunchMapData(
    timelog: Timelog,
    isClockIn: Boolean
) {
    /**
     * Holds the shift details for whichever punch was chosen. Both branches of init fill the same
     * fields from their own clock_in_ or clock_out_ sources.
     */
    val info: GeofenceShiftData
    val geofenceState: Timelog.GeofenceState
    /**
     * Stays null when the punch has no coordinates, because there is then no punch marker to draw.
     */
    @DrawableRes val markerIcon: Int?
    val markers: ArrayList<MapPoi?>

    init {
        if (isClockIn) {
            val geofenceDialog = timelog
            // The realm is opened for these lookups and closed right after them, before info is
            // built.
            val realm = Realm.getDefaultInstance()
            // With no job id, job stays null, so the job name and address below are null.
            val job = geofenceDialog.clock_in_job_id?.let {
                // load() loads the found object before the realm is closed, so its fields stay
                // readable afterwards.
                realm.where(Job::class.java).equalTo("id", it).load()
            }
            // Names the user who made the punch, taken from clock_in_user_id. This can differ from
            // the employee who owns the timelog (user_id).
            val punchedByName = geofenceDialog.clock_in_user_id?.let {
                realm.where(User::class.java).equalTo("id", it).load()
            }?.display_name
            val userName = realm.where(User::class.java)
                .equalTo("id", geofenceDialog.user_id).load()?.display_name
            realm.close()

            // A missing employee name, date or time becomes an empty string. distanceFromGeofence
            // is only computed when both the punch coordinates and the job coordinates exist;
            // otherwise it is null.
            info = GeofenceShiftData(
                jobName = job?.name,
                jobAddress = job?.address,
                jobCoordinates = geofenceDialog.clockInJobCoordinates,
                jobGeofenceSize = geofenceDialog.clock_in_job_geofence_size,
                employeeName = userName ?: "",
                punchedByName = punchedByName,
                deviceId = geofenceDialog.clock_in_device_id,
                punchDate = geofenceDialog.getPunchLocalDate(true) ?: "",
                punchTime = geofenceDialog.getPunchLocalTime(true) ?: "",
                originalPunchTime = geofenceDialog.getOriginalPunchLocalTime(true),
                forClockIn = true,
                timePunchCoordinates = geofenceDialog.clockInCoordinates,
                timePunchAccuracy = geofenceDialog.clock_in_location_accuracy,
                outsideGeofenceExplanation = geofenceDialog.clock_in_job_outside_geofence_exception_reason,
                distanceFromGeofence = geofenceDialog.clockInCoordinates?.let { punchCoords ->
                    geofenceDialog.clockInJobCoordinates?.distanceFrom(
                        otherCoordinates = punchCoords
                    )
                },
                useKm = UserSession.organization?.use_km ?: false
            )
        } else {
            // Same lookups as the clock-in branch, but reading the clock_out_ fields and passing
            // false to the time helpers.
            val geofenceDialog = timelog
            val realm = Realm.getDefaultInstance()
            val job = geofenceDialog.clock_out_job_id?.let {
                realm.where(Job::class.java).equalTo("id", it).load()
            }
            val punchedByName = geofenceDialog.clock_out_user_id?.let {
                realm.where(User::class.java).equalTo("id", it).load()
            }?.display_name
            val userName = realm.where(User::class.java).equalTo("id", geofenceDialog.user_id)
                .load()?.display_name
            realm.close()

            info = GeofenceShiftData(
                jobName = job?.name,
                jobAddress = job?.address,
                jobCoordinates = geofenceDialog.clockOutJobCoordinates,
                jobGeofenceSize = geofenceDialog.clock_out_job_geofence_size,
                employeeName = userName ?: "",
                punchedByName = punchedByName,
                deviceId = geofenceDialog.clock_out_device_id,
                punchDate = geofenceDialog.getPunchLocalDate(false) ?: "",
                punchTime = geofenceDialog.getPunchLocalTime(false) ?: "",
                originalPunchTime = geofenceDialog.getOriginalPunchLocalTime(false),
                forClockIn = false,
                timePunchCoordinates = geofenceDialog.clockOutCoordinates,
                timePunchAccuracy = geofenceDialog.clock_out_location_accuracy,
                outsideGeofenceExplanation = geofenceDialog.clock_out_job_outside_geofence_exception_reason,
                distanceFromGeofence = geofenceDialog.clockOutCoordinates?.let { punchCoords ->
                    geofenceDialog.clockOutJobCoordinates?.distanceFrom(
                        otherCoordinates = punchCoords
                    )
                },
                useKm = UserSession.organization?.use_km ?: false
            )
        }

        // Assigned after info so the marker choice below can use both values.
        this.geofenceState = timelog.getGeofenceState(isClockIn)

        val timePunchCoordinates = info.timePunchCoordinates
        markerIcon = if (timePunchCoordinates == null) null else {
            when (this.geofenceState) {
                // Outside the geofence the red variant is used. Clock-in uses the geofence-style
                // marker and clock-out uses the small circle, so for example a clock-out outside
                // the fence gets marker_user_small_circle_red.
                Timelog.GeofenceState.OutsideGeofence ->
                    if (isClockIn) R.drawable.marker_user_red_geofence
                    else R.drawable.marker_user_small_circle_red
                else ->
                    if (isClockIn) R.drawable.marker_user_geofence
                    else R.drawable.marker_user_small_circle
            }
        }

        // Always holds two entries: the job point first and the punch point second. Either one is
        // null when its coordinates are missing. The job circle's radius is the geofence size, or
        // 0.0 if there is none. Its subtitle falls back to the coordinates' text when the address
        // is blank. The punch circle's radius is the location accuracy.
        markers = arrayListOf(
            info.jobCoordinates?.let { jobCoordinates ->
                MapPoi(
                    coordinates = jobCoordinates.toLatLng(),
                    circleRadius = info.jobGeofenceSize?.toDouble() ?: 0.0,
                    customIcon = R.drawable.marker_job_geofence,
                    markerOffset = Offset(x = 0.5f, y = 0.75f),
                    title = info.jobName,
                    subtitle = info.jobAddress?.takeIf { !it.isNullOrBlank() }
                        ?: jobCoordinates.toString(),
                    color = ThemeColors.jobColor
                )
            },
            info.timePunchCoordinates?.let { punchCoordinates ->
                MapPoi(
                    coordinates = punchCoordinates.toLatLng(),
                    circleRadius = info.timePunchAccuracy ?: 0.0,
                    customIcon = markerIcon,
                    markerOffset = Offset(x = 0.5f, y = 0.75f),
                    title = info.employeeName,
                    color = if (isClockIn) ThemeColors.clockInColor else ThemeColors.clockOutColor
                )
            }
        )
    }
}
