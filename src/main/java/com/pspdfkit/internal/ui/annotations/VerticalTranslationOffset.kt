/*
 * Turns an integer vertical translation state into an offset with no horizontal shift, read afresh
 * on each call; for example, 24 gives IntOffset(0, 24).
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

private class VerticalTranslationOffset(
    private val verticalTranslation: State<Int>,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(0, verticalTranslation.value)
}
