/*
 * Places a popup at a fixed anchor offset given at construction and ignores the anchor bounds and
 * window size that Compose passes in. Only the layout direction and the popup's width affect the
 * result.
 */
package com.pspdfkit.compose.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Internal Implementation of [PopupPositionProvider] that provides position based on an anchor
 * point.
 */
internal class DropDownPositionProvider(private val anchor: IntOffset) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Calculate X position
        val xPos =
            when (layoutDirection) {
                // In left-to-right layouts the popup's right edge sits on anchor.x, so it opens
                // leftward: anchor.x 300 with a 120 px wide popup gives x 180.
                LayoutDirection.Ltr -> {
                    val xPos = anchor.x
                    xPos - popupContentSize.width
                }
                // In right-to-left layouts the popup's left edge sits on anchor.x, so it opens
                // rightward.
                LayoutDirection.Rtl -> {
                    anchor.x
                }
            }
        // Calculate Y position
        val yPos = anchor.y
        return IntOffset(xPos, yPos)
    }
}
