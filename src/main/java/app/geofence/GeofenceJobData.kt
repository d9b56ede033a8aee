/*
 * Holds an immutable snapshot of one job for the geofence dialog: identity, address and
 * coordinates, geofence settings, computed distance and inside result, status and edit state.
 * Value equality lets AnimatedContent tell targets apart.
 */
package app.geofence

import com.alritor.crewtracksandroid.models.JobStatus
import com.alritor.crewtracksandroid.models.unsynced.Coordinates

data class GeofenceJobData(
    val jobId: Int,
    val jobName: String,
    val jobCode: String,
    val jobAddress: String?,
    val jobCoordinates: Coordinates?,
    val isOnSchedule: Boolean,
    val geofenceEnabled: Boolean,
    val geofenceRadius: Int,
    @JvmField val distanceFromJob: Double?,
    val insideGeofence: Boolean?,
    val fieldEditable: Boolean,
    val currentStatus: JobStatus?,
    val selectableState: FieldEditState,
)
