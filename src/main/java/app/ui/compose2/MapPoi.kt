package app.ui.compose2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors
import com.google.android.gms.maps.model.LatLng

/**
 * A map point of interest; circleRadius of zero is the default, and markerOffset and color fall
 * back to shared defaults.
 */
data class MapPoi(
    val coordinates: LatLng,
    val circleRadius: Double = 0.0,
    val customIcon: Int? = null,
    val markerOffset: Offset = DefaultMarkerOffset,
    val title: String? = null,
    val subtitle: String? = null,
    val color: Color = ThemeColors.accent
) {
    /** The point itself, as the map composables name it. */
    val position: LatLng get() = coordinates
    /** The text under the title in the marker's info window. */
    val snippet: String? get() = subtitle
    /** The marker's drawable, or null for the default pin. */
    val icon: Int? get() = customIcon
    @Suppress("unused") val iconIndex: Int? get() = customIcon
    /** Where the marker's image is anchored on the point. */
    val anchor: Offset get() = markerOffset
    /** The circle drawn round the point, in metres. */
    val radius: Double get() = circleRadius
}

/** Where a marker's image is anchored on its point by default: its bottom centre. */
val DefaultMarkerOffset = Offset(0.5f, 1f)
