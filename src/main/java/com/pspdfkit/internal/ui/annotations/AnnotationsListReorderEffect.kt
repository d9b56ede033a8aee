/*
 * Finishes a drag-to-reorder by reporting a move from the current index to the destination index,
 * along with a direction. It then clears every slide state and the drag markers.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pspdfkit.internal.ui.composables.SlideState
import com.pspdfkit.internal.views.outline.annotations.ListItem

// Moves the dragged item to its destination and resets every slide state.
internal fun annotationsListReorderEffect(
    onItemPositionSet: (
        bookmarkItem: ListItem,
        itemToSwapWith: ListItem?,
        direction: Int,
    ) -> Unit,
    listItems: List<ListItem>,
    slideStates: SnapshotStateMap<ListItem, SlideState>,
    dragDelta: MutableState<Float>,
    currentIndex: MutableState<Int>,
    destinationIndex: MutableState<Int>,
    isPlaced: MutableState<Boolean>,
) {
    // A delta of zero counts as downward and gives direction 1; for example, -12f gives -1.
    val direction = if (dragDelta.value < 0) -1 else 1
    // Both indices are read before the reset below, so they must still be valid positions in
    // listItems.
    onItemPositionSet(listItems[currentIndex.value], listItems[destinationIndex.value], direction)

    // Existing entries are replaced, so each item in listItems ends up at NONE.
    slideStates.putAll(listItems.associateWith { SlideState.NONE })
    currentIndex.value = -1
    isPlaced.value = false
}
