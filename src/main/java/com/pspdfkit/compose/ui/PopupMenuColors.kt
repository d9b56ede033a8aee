package com.pspdfkit.compose.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colors for the colors in a container following the surface's color scheme.
 *
 * @param backgroundColor Background of the surface.
 * @param foregroundColor Content of that surface, text color, etc.
 */
data class PopupMenuColors(
        val backgroundColor: Color,
        val foregroundColor: Color,
) {
    companion object {
        @Composable
        fun defaultFromSurface(
                colorScheme: ColorScheme = MaterialTheme.colorScheme
        ): PopupMenuColors = PopupMenuColors(
                backgroundColor = colorScheme.surface,
                foregroundColor = colorScheme.onSurface
        )
    }
}
