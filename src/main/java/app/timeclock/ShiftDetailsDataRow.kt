package app.timeclock

import app.multiselect.MultiselectItem
import com.alritor.crewtracksandroid.models.Timelog

/**
 * Selection state is mutable so the multiselect list can toggle it in place.
 */
data class ShiftDetailsDataRow(override val multiselectId: Int, override var isSelected: Boolean, val timelog: Timelog, @JvmField val timelogUsername: String, val timelogPhotos: List<TimelogPhotoData>, val geofenceState: Timelog.GeofenceState) : MultiselectItem {
    /** The employee's name, as the shift list shows it. */
    val name: String get() = timelogUsername
    /** The shift's label in the mass lunch result dialog. */
    val label: String get() = timelogUsername
}
