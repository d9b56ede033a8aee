/*
 * Holds the main toolbar's background and text colours plus its nested popup colours.
 */
package com.pspdfkit.compose.theme

import androidx.compose.ui.graphics.Color

data class MainToolbarColors(
    val backgroundColor: Color,

    val textColor: Color,

    val popup: ToolbarPopupColors
)
