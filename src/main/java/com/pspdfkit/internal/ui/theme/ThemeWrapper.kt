/*
 * Connects the library's view theming to Compose color schemes. UiTheme gives its content a
 * UiColorScheme through LocalPdfColorScheme. defaultColorScheme builds a scheme whose colors are
 * all Color.Unspecified. getCustomUiColors builds a scheme from the activity theme's main toolbar
 * style and that style's popup theme.
 */
package com.pspdfkit.internal.ui.theme

import android.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.pspdfkit.R
import com.pspdfkit.compose.theme.MainToolbarColors
import com.pspdfkit.compose.theme.ToolbarPopupColors
import com.pspdfkit.compose.theme.UiColorScheme
import com.pspdfkit.compose.theme.LocalPdfColorScheme
import com.pspdfkit.internal.configuration.theming.ActivityTheme
import com.pspdfkit.internal.utilities.ThemeUtils

/**
 * Pass the colors to the [localPdfColorScheme]
 */
@Composable
fun UiTheme(
    customTheme: UiColorScheme,
    content: @Composable () -> Unit
) {
    // Composables inside content that read LocalPdfColorScheme get customTheme.
    CompositionLocalProvider(LocalPdfColorScheme provides customTheme) { content() }
}

/**
 * Not composable and needs no Context, so it can be called outside composition.
 */
fun defaultColorScheme(): UiColorScheme {
    val popupColors = ToolbarPopupColors(
        Color.Unspecified
    )

    val toolbarColors = MainToolbarColors(
        Color.Unspecified,
        Color.Unspecified,
        popupColors
    )

    return UiColorScheme(toolbarColors)
}

/**
 * Return the color scheme based on ActivityTheme colors
 */
@Composable
fun getCustomUiColors(): UiColorScheme {
    val context = LocalContext.current
    val activityTheme = ActivityTheme(context)
    val mainToolbarStyle = activityTheme.mainToolbarStyle
    // Wrapping the context with the toolbar's popup theme lets the popup background resolve
    // against that theme and not the activity's.
    val popupContext = ContextThemeWrapper(context, mainToolbarStyle.popupTheme)
    // pspdf__color_white is passed as the fallback when colorBackground cannot be resolved.
    val backgroundColor = ThemeUtils.getThemeColor(popupContext, android.R.attr.colorBackground, R.color.pspdf__color_white)
    return UiColorScheme(
        MainToolbarColors(
            Color(mainToolbarStyle.backgroundColor),
            Color(mainToolbarStyle.textColor),
            ToolbarPopupColors(
                Color(backgroundColor)
            )
        )
    )
}
