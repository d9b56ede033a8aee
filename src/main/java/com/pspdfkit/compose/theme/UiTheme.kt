/*
 * Gives composables the colour scheme provided through LocalPdfColorScheme, falling back to its
 * default scheme when none is provided.
 */
package com.pspdfkit.compose.theme

import androidx.compose.runtime.Composable

object UiTheme {
    @Composable
    fun getColors(): UiColorScheme = LocalPdfColorScheme.current
}
