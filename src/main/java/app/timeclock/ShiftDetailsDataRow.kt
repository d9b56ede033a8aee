package app.timeclock

import app.multiselect.MultiselectItem
import com.alritor.crewtracksandroid.models.Timelog

/**
 * Selection state is mutable so the multiselect list can toggle it in place.
 */
data class ShiftDetailsDataRow(override val multiselectId: Int, override var isSelected: Boolean, val timelog: Timelog, val timelogUsername: String, val timelogPhotos: List<TimelogPhotoData>, val geofenceState: Timelog.GeofenceState) : MultiselectItem {
    /** The employee's name, as the shift list shows it. */
    val name: String get() = timelogUsername
}
