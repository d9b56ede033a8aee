package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ThemeColors as AppColors
import androidx.compose.foundation.layout.Box as Panel

/**
 * Fills a panel with the theme surface colour; the background comes after any caller modifiers.
 */
@Composable
fun BackgroundContent(modifier: Modifier) {
    Panel(modifier.background(AppColors.surface))
}
