/*
 * Immutable snapshot of popup visibility, press position and entries; hidden() and shownAt() build
 * the two usual states.
 */
package com.pspdfkit.compose.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

data class PopupMenuState(
        val showPopup: Boolean = false,
        private val lastPress: Offset = Offset.Zero,
        val items: List<PopupMenuItem> = listOf(),
) {
    /**
     * Rounds the press coordinates to whole pixels, so (10.6, 3.4) becomes (11, 3).
     */
    val offset = IntOffset(lastPress.x.roundToInt(), lastPress.y.roundToInt())

    companion object {
        fun hidden(): PopupMenuState = PopupMenuState()

        // Keeps the press position from which offset is derived.
        fun shownAt(
                offset: Offset,
                items: List<PopupMenuItem>
        ): PopupMenuState =
                PopupMenuState(
                        showPopup = true,
                        lastPress = offset,
                        items = items
                )
    }
}
