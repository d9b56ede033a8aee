/*
 * Records that the dragged item was placed and stores its current and destination indices. These
 * are the same three values that annotationsListReorderEffect takes as parameters.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class PlacementUpdater(
    private val isPlaced: MutableState<Boolean>,
    private val currentIndex: MutableIntState,
    private val destinationIndex: MutableIntState,
) : (Int, Int) -> Unit {
    override fun invoke(
        current: Int,
        destination: Int,
    ) {
        isPlaced.value = true
        currentIndex.intValue = current
        destinationIndex.intValue = destination
    }
}
