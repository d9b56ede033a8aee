/*
 * Packs the arguments of one of four composable calls into one lambda that is later invoked with a
 * Composer. Each public constructor files its arguments into shared generic slots under a kind
 * number, and invoke casts the slots back and passes them in the order its target call expects.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import app.timeclock.ShiftDetailsFlags
import app.timeclock.GeofenceShiftData
import app.timeclock.GeofenceDialogs
import app.timeclock.ShiftDetailsGeofenceDialog
import app.schedule.ui.IndexPath
import app.schedule.ui.ScheduleFormState
import com.alritor.crewtracksandroid.models.Timelog

/**
 * Slots mean different things per kind; target holds a fragment for kind 1 but a location for kind
 * 0.
 */
class DeferredContent private constructor(
    private val kind: Int,
    private val target: Any?,
    private val items: List<*>,
    private val value: Any?,
    private val flag: Boolean,
    private val handler: Any?,
    private val owner: Any?,
    private val changed: Int,
    private val defaults: Int
) : (Composer?, Int) -> Unit {

    constructor(fragment: ScheduleListFragment, data: List<*>, orgSettings: ScheduleFormState, flag: Boolean, indexPath: IndexPath?, modifier: Modifier?, changed: Int, defaults: Int) : this(1, fragment, data, orgSettings, flag, indexPath, modifier, changed, defaults)

    /**
     * Kind 3 shifts slots: the fragment goes to owner, the time map to target, count into changed
     * and the caller's changed mask into defaults.
     */
    constructor(fragment: ShiftDetailsListFragment, data: List<*>, timeData: Map<*, *>, photos: List<*>, flag: Boolean, flags: ShiftDetailsFlags, count: Int, changed: Int) : this(3, timeData, data, photos, flag, flags, fragment, count, changed)

    /**
     * Kind 0 keeps the camera state in value, the action in handler and the modifier in owner.
     */
    constructor(markers: List<*>, modifier: Modifier?, location: LatLng?, flag: Boolean, cameraPositionState: CameraPositionState?, action: (() -> Any?)?, changed: Int, defaults: Int) : this(0, location, markers, cameraPositionState, flag, action, modifier, changed, defaults)

    /**
     * Kind 2 keeps the geofence state in target, the index in value, the dialog in handler and the
     * shift data in owner.
     */
    constructor(mapPOIs: List<*>, data: GeofenceShiftData, punchGeofenceState: Timelog.GeofenceState, index: Int?, flag: Boolean, dialog: ShiftDetailsGeofenceDialog?, changed: Int, defaults: Int) : this(2, punchGeofenceState, mapPOIs, index, flag, dialog, data, changed, defaults)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Composer?, p1: Int) {
        // For kind 3 the stored count goes in as a plain argument and the OR lands on defaults,
        // which holds the caller's mask; count 5 with mask 4 forwards 5 and 5.
        when (kind) {
            // ORs 1 into the stored changed mask before forwarding, so bit 0 always reaches the
            // callee set.
            0 -> CtMap(items, owner as Modifier?, target as LatLng?, flag, value as CameraPositionState?, handler as (() -> Any?)?, p0, (changed or 1), defaults)
            1 -> (target as ScheduleListFragment).ScheduleListContent(items, value as ScheduleFormState, flag, handler as IndexPath?, owner as Modifier?, p0, (changed or 1), defaults)
            2 -> GeofenceDialogs.DialogLayout(items, owner as GeofenceShiftData, target as Timelog.GeofenceState, value as Int?, flag, handler as ShiftDetailsGeofenceDialog?, p0, (changed or 1), defaults)
            else -> (owner as ShiftDetailsListFragment).ShiftDetailsContent(items, target as Map<*, *>, value as List<*>, flag, handler as ShiftDetailsFlags, changed, p0, (defaults or 1))
        }
    }
}
