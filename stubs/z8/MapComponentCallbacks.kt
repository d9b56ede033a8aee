// Stand-in for the component callbacks that maps-compose's GoogleMap registers for its map view (an anonymous
// class there, not reachable from outside the library), as app/ui/compose2/ViewCallbackHandler.kt makes them.
package z8

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.google.android.gms.maps.MapView

/**
 * The context callbacks registered for a map view made by the map factory
 * (ViewCallbackHandler): passes low-memory signals on to [mapView].
 */
class MapComponentCallbacks(private val mapView: MapView) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Android")
    override fun onLowMemory() {
        mapView.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        mapView.onLowMemory()
    }
}
