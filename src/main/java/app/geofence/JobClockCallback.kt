/*
 * Holds every argument of a DialogLayout call so the layout can be invoked again later with the
 * same job, location and geofence settings and the same dialog and continue callback. Each call
 * passes the supplied Composer through and sets bit 1 in the first flag word. The other two flag
 * words are reused exactly as captured.
 */
package app.geofence

import androidx.compose.runtime.Composer
import com.alritor.crewtracksandroid.models.unsynced.Coordinates

class JobClockCallback(
    private val jobName: String,
    private val jobDescription: String?,
    private val jobCoordinates: Coordinates,
    private val jobRadius: Double?,
    private val currentCoordinates: Coordinates?,
    private val geofenceEnabled: Boolean,
    private val requiresExplanation: Boolean,
    private val warnOnly: Boolean,
    private val continueOnFailure: Boolean,
    private val continueClockProcess: (GeofenceTimelogData) -> Unit,
    private val dialog: OutsideGeofenceWarningDialog?,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Re-runs the dialog layout with the flags captured at the first composition.
        DialogLayout(
            jobName,
            jobDescription,
            jobCoordinates,
            jobRadius,
            currentCoordinates,
            geofenceEnabled,
            requiresExplanation,
            warnOnly,
            continueOnFailure,
            continueClockProcess,
            dialog,
            composer,
            changed or 1,
            changed1,
            defaults,
        )
    }
}
