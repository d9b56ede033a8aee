/*
 * Holds the background colour of toolbar popups, nested inside the main toolbar colours.
 */
package com.pspdfkit.compose.theme

import androidx.compose.ui.graphics.Color

data class ToolbarPopupColors(
    val backgroundColor: Color
)
