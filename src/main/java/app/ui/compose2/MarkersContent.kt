/*
 * Draws one map Marker per point of interest, plus a translucent Circle around each point whose
 * radius is positive. A MarkerState is reused across recompositions until that point's position
 * changes.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import compose.compose

class MarkersContent(private val context: Context, private val markers: List<MapPoi>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Under Compose's changed-flag convention, the whole body is skipped when the caller
        // reports unchanged inputs and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (poi in markers) {
                // The cache slot is positional, so a new MarkerState is created only when the
                // position at this loop index differs from the one in the last composition.
                val markerState = composer.cache(composer.changed(poi.position)) { MarkerState(poi.position) }
                val markerIcon = getMarkerIcon(context, poi.color, poi.iconIndex)
                composer.compose { Marker(
                    state = markerState, anchor = poi.anchor,
                    icon = markerIcon, snippet = poi.snippet, title = poi.title,
                ) }
                // The optional circle sits in its own replaceable group, so whether it is emitted
                // can change between compositions without shifting the slots of later markers.
                composer.startReplaceableGroup(-106924098)
                val radius = poi.radius
                // Markers with a radius also get a translucent circle in their color
                if (radius > 0.0) {
                    val strokeColor = poi.color
                    val fillColor = strokeColor.copy(alpha = 0.2f)
                    composer.compose { Circle(
                        center = poi.position, fillColor = fillColor, radius = radius, strokeColor = strokeColor, strokeWidth = 3.0f,
                    ) }
                }
                composer.endReplaceableGroup()
            }
        }
    }
}
