/*
 * Holds geofence facts for a time log. Every field defaults to null or false, so
 * GeofenceTimelogData() is an empty record that callers fill in part.
 */
package app.geofence

import android.location.Location

import com.alritor.crewtracksandroid.models.unsynced.Coordinates

data class GeofenceTimelogData(
    val clockLocation: Location? = null,
    val jobId: Int? = null,
    val jobCoordinates: Coordinates? = null,
    val jobGeofenceSize: Int? = null,
    val insideGeofence: Boolean? = null,
    val outsideGeofenceExplanation: String? = null,
    val jobGeofenceDisabled: Boolean = false,
    val supervisorBypassed: Boolean = false,
    val distanceToJob: Double? = null,
)
