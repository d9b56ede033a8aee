package com.pspdfkit.compose.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class MenuPositionProvider(
        private val offset: IntOffset,
        private val setDropDownAnchor: (IntOffset) -> Unit
) : PopupPositionProvider {
    override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
    ): IntOffset {
        // Default position: horizontally centered, above the anchor point
        val anchorOffset = IntOffset(anchorBounds.left, anchorBounds.top) + offset
        // Example: anchor left/top (100, 200) plus offset (0, 0) and a 60x40 popup give (70, 160),
        // so the popup's bottom edge sits on the anchor point.
        val centeredOffset = anchorOffset - IntOffset(popupContentSize.width / 2, popupContentSize.height)

        // Constrain to the anchor bounds
        val corrected = try {
            IntOffset(
                    x = centeredOffset.x.coerceIn(anchorBounds.left, anchorBounds.right - popupContentSize.width),
                    y = centeredOffset.y.coerceIn(anchorBounds.top, anchorBounds.bottom - popupContentSize.height)
            )
        } catch (e: Exception) {
            // coerceIn throws when the range is empty; fall back to the unconstrained position.
            centeredOffset
        }

        // Report the dropdown anchor, shifted right by the popup width for LTR.
        when (layoutDirection) {
            // In LTR the reported anchor is the popup's top-right corner (corrected.x + width), so
            // a dropdown opened from it lines up with the popup's right edge.
            LayoutDirection.Ltr -> setDropDownAnchor(corrected + IntOffset(popupContentSize.width, 0))
            LayoutDirection.Rtl -> setDropDownAnchor(IntOffset(corrected.x, corrected.y))
            else -> { }
        }

        // The returned position is the constrained one, not the default, so the popup and the
        // reported anchor always agree.
        return corrected
    }
}
