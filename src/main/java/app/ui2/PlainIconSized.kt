/*
 * Draws one fixed drawable as a Material 3 icon, squared to the requested size and tinted with the
 * caller's colour instead of the local content colour.
 */
package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R

/** PlainIcon at [size] with its own [tint]. */
@Composable
fun PlainIcon(modifier: Modifier, size: Dp, tint: Color) {
    // The content description comes from string resources, so screen readers announce the icon in
    // the app's language.
    Icon(
        painter = painterResource(R.drawable.ic_x_cat),
        contentDescription = stringResource(R.string.symbol_cat),
        modifier = modifier.size(size),
        tint = tint,
    )
}
