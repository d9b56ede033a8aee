/*
 * Sends a location into the host dialog's state. When given null, it asks LocationProvider for the
 * current location and sends that once the callback delivers it.
 */
package app.geofence

import android.location.Location
import app.actions.LocationProvider

internal class LocationUpdateHandler(
    private val activity: BaseDialog
) : (Location?) -> Unit {
    override operator fun invoke(location: Location?) {
        if (location != null) {
            activity.state.updateLocation(location)
        } else {
            LocationProvider.getCurrentLocation { newLocation ->
                activity.state.updateLocation(newLocation)
            }
        }
    }
}
