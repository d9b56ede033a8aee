package app.ui.compose2

import android.content.Context
import androidx.compose.runtime.Composer
import app.ui.compose4.b5_2
import app.ui.compose4.e5_2

class MarkersContent(private val context: Context, private val markers: List<MapPoi>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Standard Compose skip check: if the parent reports no changed inputs and the composer
        // allows skipping, the whole marker group is skipped.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (poi in markers) {
                val markerState = e5_2.c(poi.position, composer, 64, 1)
                val markerIcon = getMarkerIcon(context, poi.color, poi.iconIndex)
                e5_2.a(
                    markerState, null, 0.0f, poi.anchor, false, false,
                    markerIcon, 0L, 0.0f, poi.snippet, null, poi.title,
                    false, 0.0f, null, null, null, null, composer, 0x200000, 0
                )
                // The replaceable group brackets the optional circle, so markers with and without
                // a radius keep stable slot positions across recompositions.
                composer.startReplaceableGroup(-106924098)
                val radius = poi.radius
                // Markers with a radius also get a translucent circle in their color
                if (radius > 0.0) {
                    val strokeColor = poi.color
                    // Fill uses the marker color at 20% alpha, and the stroke uses the full color.
                    val fillColor = strokeColor.copy(alpha = 0.2f)
                    b5_2.a(
                        poi.position, false, fillColor, radius, strokeColor, null, 3.0f,
                        null, false, 0.0f, null, composer, 0x180008, 0
                    )
                }
                composer.endReplaceableGroup()
            }
        }
    }
}
