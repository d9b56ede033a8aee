// Stand-in for a maps-compose internal class (its name as the app's build left it) that app/ui/compose2/ViewCallbackHandler.kt
// names; the library keeps the real one internal. Only the members the app calls.
package z8

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.google.android.gms.maps.MapView

/**
 * The context callbacks registered for a map view made by the map factory
 * (ViewCallbackHandler): passes low-memory signals on to [mapView].
 */
class x_2(private val mapView: MapView) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Android")
    override fun onLowMemory() {
        mapView.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        mapView.onLowMemory()
    }
}
