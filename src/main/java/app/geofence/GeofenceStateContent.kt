/*
 * Wraps a renderGeofenceState call as a Compose function of a Composer and flags, passing the
 * stored geofence state and size along with the stored changed value with its lowest bit set.
 */
package app.geofence

import androidx.compose.runtime.Composer
import com.alritor.crewtracksandroid.models.Timelog

internal class GeofenceStateContent(
    private val geofenceState: Timelog.GeofenceState,
    private val size: Int,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        renderGeofenceState(
            geofenceState,
            size,
            composer,
            changed or 1,
            defaults
        )
    }
}
