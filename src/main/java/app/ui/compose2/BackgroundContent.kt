/*
 * Draws an empty Box filled with the theme's surface colour, sized and placed by the caller's
 * modifier.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import androidx.compose.foundation.layout.Box

@Composable
fun BackgroundContent(modifier: Modifier) {
    Box(modifier.background(ThemeColors.surface))
}
