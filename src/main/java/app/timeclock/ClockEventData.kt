package app.timeclock

import android.graphics.Bitmap
import app.geofence.GeofenceTimelogData
import com.alritor.crewtracksandroid.models.User

/**
 * One clock-in or clock-out punch for [user]: the optional photo, an explicit punch time (epoch
 * seconds; null means now on the schedule's date) and the geofence data gathered for it.
 */
data class ClockEventData(
    val user: User,
    val photo: Bitmap? = null,
    val atTime: Int? = null,
    val geofenceData: GeofenceTimelogData? = null,
)
