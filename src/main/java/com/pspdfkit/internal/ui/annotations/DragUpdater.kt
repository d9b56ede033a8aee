/*
 * Stores each drag step (delta, current index, destination index) into Compose state. It also sets
 * a flag when the item just past the destination, in the direction of the drag, is a header.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pspdfkit.internal.annotations.isHeader
import com.pspdfkit.internal.views.outline.annotations.ListItem

internal class DragUpdater(
    private val listItems: List<ListItem>,
    private val dragDelta: MutableState<Float>,
    private val currentIndex: MutableIntState,
    private val destinationIndex: MutableIntState,
    private val shouldStopDragToReorder: MutableState<Boolean>,
) : (Float, Int, Int) -> Unit {
    override fun invoke(
        delta: Float,
        current: Int,
        destination: Int,
    ) {
        dragDelta.value = delta
        currentIndex.intValue = current
        destinationIndex.intValue = destination

        // The neighbour beyond the destination in drag direction decides whether the drag must stop.
        val listItemIndex = if (delta < 0) destination - 1 else destination + 1
        val listItem = listItems.getOrNull(listItemIndex)
        // A neighbour outside the list, such as index -1 when the destination is 0 and the drag
        // goes up, gives null and therefore false.
        shouldStopDragToReorder.value = listItem?.isHeader ?: false
    }
}
