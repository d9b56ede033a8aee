package com.pspdfkit.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import com.pspdfkit.internal.ui.theme.defaultColorScheme
import com.pspdfkit.internal.ui.theme.getCustomUiColors

/**
 * Delegates to getCustomUiColors; does not read LocalPdfColorScheme.
 */
@Composable
fun getUiColors() = getCustomUiColors()

/**
 * compositionLocalOf recomposes readers when the provided scheme changes; default applies when
 * none provided.
 */
val LocalPdfColorScheme = compositionLocalOf {
    defaultColorScheme()
}

/** The colour scheme in effect, read as a property (the form the compose toolbar calls). */
val UiTheme.colors: UiColorScheme
    @Composable get() = getColors()

/** The custom colours of the theme, read as a property. */
val uiColors: UiColorScheme
    @Composable @JvmName("getUiColorsProperty") get() = getUiColors()
