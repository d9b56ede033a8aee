package components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose2.CtMap
import com.alritor.crewtracksandroid.models.unsynced.Coordinates

/**
 * A fixed map of a place: at the coordinates when given, else at the address looked up; its marker
 * shows title and description.
 */
@Composable
fun LocationLabel(
    address: String?,
    coordinates: Coordinates?,
    modifier: Modifier,
    color: Color,
    @DrawableRes defaultMarketImageId: Int?,
    title: String?,
    description: String?,
) = CtMap(
    modifier, color, address, location = coordinates?.toLatLng(), icon = defaultMarketImageId,
    title = title, snippet = description, scrollEnabled = false,
)
