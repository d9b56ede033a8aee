/*
 * Records a drag start in shared Compose state by marking the row as placed and storing both its
 * current and destination indices.
 */
package com.pspdfkit.internal.ui.bookmarks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class DragStartCallback(
    private val isPlaced: MutableState<Boolean>,
    private val currentIndex: MutableIntState,
    private val destinationIndex: MutableIntState
) {
    operator fun invoke(current: Int, destination: Int) {
        isPlaced.value = true
        currentIndex.value = current
        destinationIndex.value = destination
    }
}
