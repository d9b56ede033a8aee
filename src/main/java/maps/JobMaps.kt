package maps

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import app.ui.compose2.CtMap
import app.ui.compose2.MapPoi
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import compose.compose

/** A marker of the job map: where, its icon and anchor, its title and snippet, its colour. */
fun MapMarker(position: LatLng, iconRes: Int?, anchor: Offset, title: String?, snippet: String?, tint: Color) =
    MapPoi(position, customIcon = iconRes, markerOffset = anchor, title = title, subtitle = snippet, color = tint)

/** A touch on the map: the column around it stops scrolling, so the map gets the gesture. */
class MapActions(private val scrollingEnabled: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (scrollingEnabled as MutableState<Boolean>).value = false
    }
}

/** The job map (CtMap) as the compiled dialog calls it: its arguments, the composer, the changed word and the defaults mask. */
object JobMaps {
    fun jobMap(
        markers: List<MapPoi>, modifier: Modifier, topLeftLimit: LatLng?, drawPath: Boolean, camera: CameraPositionState,
        onClick: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose { CtMap(markers, modifier, topLeftLimit, defaults and 8 != 0 || drawPath, camera, onClick) }
}
