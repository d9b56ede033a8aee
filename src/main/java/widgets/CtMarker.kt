package widgets

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose2.CtMap

/** A fixed map of one address with its marker (the address is looked up); the map does not scroll. */
@Composable
fun CtMarker(
    modifier: Modifier,
    color: Color,
    address: String?,
    @DrawableRes icon: Int?,
    title: String?,
    snippet: String?,
) = CtMap(modifier, color, address, icon = icon, title = title, snippet = snippet, scrollEnabled = false)
