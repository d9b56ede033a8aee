package com.pspdfkit.compose.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Stores colors, shapes, elevation, etc. for the popup menu.
 * See [default] for default implementation.
 *
 * @param colors Colors of the composables follow Material theming by default. Set this
 *  if you want to customize the colors manually.
 * @param elevation Elevation for the card.
 * @param shape Shape of the popup card.
 * @param containerHorizontalPadding Horizontal padding of the container.
 * @param animationDuration Duration of the menu animation.
 */
data class PopupMenuAppearance(
        val colors: PopupMenuColors,
        val elevation: Dp = 3.dp,
        val shape: Shape = RoundedCornerShape(8),
        val containerHorizontalPadding: Dp = 8.dp,
        val animationDuration: Int = 500,
) {
    companion object {
        /**
         * Every field except colors keeps its constructor default, so overriding one value still
         * needs a colors argument.
         */
        @Composable
        fun default(): PopupMenuAppearance = PopupMenuAppearance(PopupMenuColors.defaultFromSurface())
    }
}
