/*
 * Builds an offset from the current vertical translation and keeps the horizontal part at zero.
 */
package com.pspdfkit.internal.ui.bookmarks

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class VerticalOffsetProvider(private val verticalTranslation: State<Int>) {
    operator fun invoke(density: Density): IntOffset {
        return IntOffset(0, verticalTranslation.value)
    }
}
