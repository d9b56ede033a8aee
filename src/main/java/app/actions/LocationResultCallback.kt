/*
 * Receives location updates from the fused location provider client, records the update time and
 * latest fix in shared LocationProvider fields, optionally filters and uploads the whole batch,
 * then hands the latest fix to an optional callback.
 */
package app.actions

import android.content.Context
import android.util.Log
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.util.Date

class LocationResultCallback(val sendLocationToServer:Boolean, val context: Context,
                             val callback: ((Any?) -> Any?)?) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        // The lock is an interned string literal, so any block synchronizing on the same literal
        // excludes this one; the time and location are stored before the upload and callback run.
        synchronized( "Location Service") {
            LocationProvider.lastUpdateTime = Date().time

            LocationProvider.lastLocation = result.lastLocation
            Log.d("Location Service", "Got " + result.locations.size + " location(s) from FLPC")

            if (sendLocationToServer) {

                LocationProvider.filterAndSendLocationsToServer(context, result)
            }

            if (callback != null) {
                callback.invoke(result.lastLocation)
            }
        }
    }

}
