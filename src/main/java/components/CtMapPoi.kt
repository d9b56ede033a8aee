package components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.ui.compose2.MapPoi
import com.google.android.gms.maps.model.LatLng

/** A point with its title, its description under it, and the marker image. */
fun CtMapPoi(
    coordinates: LatLng,
    title: String?,
    description: String?,
    color: Color,
    @DrawableRes defaultMarketImageId: Int?,
): MapPoi = MapPoi(coordinates, customIcon = defaultMarketImageId, title = title, subtitle = description, color = color)
