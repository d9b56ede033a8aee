/*
 * Places one MapNode in the composition under a MapApplier: the factory builds it once with the
 * call's values, and the update block then writes each property only when its value differs from
 * the last composition.
 */
package app.ui.compose4

import androidx.annotation.FloatRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.LatLng

@Composable
fun GoogleMap(
    center: LatLng,
    liteMode: Boolean,
    minZoom: Color,
    zoom: Double,
    maxZoom: Color,
    markers: List<*>?,
    @FloatRange(0.0, 270.0) rotation: Float,
    mapType: Any?,
    trafficEnabled: Boolean,
    @FloatRange(0.0, 90.0) tilt: Float,
    onMapReady: (MapNode) -> Unit,
) {
    // Only center, the colors, zoom and rotation come from the arguments; the rest use fixed values
    val onMapReadyDefault: (MapNode) -> Unit = {}
    // The safe cast yields null under any other applier, but ComposeNode then fails its own
    // applier type check, so the factory only runs with a real MapApplier.
    val mapApplier = currentComposer.applier as? MapApplier
    // Fixed values such as false, null, true and 0F are written once when the node is inserted and
    // never again.
    ComposeNode<MapNode, MapApplier>(
        factory = {
            MapNode(mapApplier, null, onMapReadyDefault, center, false, minZoom, zoom, maxZoom, null, rotation, true, 0F)
        },
        update = {
            update(onMapReadyDefault) { this.onMapReady = it }
            update(center) { this.center = it }
            update(false) { this.liteMode = it }
            update(minZoom) { this.minZoom = it }
            update(zoom) { this.zoom = it }
            update(maxZoom) { this.maxZoom = it }
            update(null as List<*>?) { this.markers = it }
            update(rotation) { this.rotation = it }
            update(null as Any?) { this.mapType = it }
            update(true) { this.trafficEnabled = it }
            update(0F) { this.tilt = it }
        },
    )
}
