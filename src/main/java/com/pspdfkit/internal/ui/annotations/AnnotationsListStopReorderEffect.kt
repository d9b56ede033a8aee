/*
 * Ends a reorder early by passing the dragged item to onItemPositionSet with direction 0, paired
 * with the first or last entry of itemsBetweenHeaders depending on the sign of the drag.
 * itemsBetweenHeaders must not be empty, because first() and last() throw on an empty list.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pspdfkit.internal.ui.composables.SlideState
import com.pspdfkit.internal.views.outline.annotations.ListItem

// Drops the dragged item at the edge of its section when the drag reached a header.
internal fun annotationsListStopReorderEffect(
    onItemPositionSet: (
        bookmarkItem: ListItem,
        itemToSwapWith: ListItem?,
        direction: Int,
    ) -> Unit,
    listItems: List<ListItem>,
    itemsBetweenHeaders: MutableList<ListItem>,
    slideStates: SnapshotStateMap<ListItem, SlideState>,
    dragDelta: MutableState<Float>,
    currentIndex: MutableState<Int>,
    shouldStopDragToReorder: MutableState<Boolean>,
) {
    val annotationItem = listItems[currentIndex.value]
    // A negative delta pairs the item with the first entry of the section; a zero or positive
    // delta pairs it with the last.
    if (dragDelta.value < 0) {
        val endItem = itemsBetweenHeaders.first()
        // The partner is looked up again in listItems by its index; if endItem is not in
        // listItems, indexOf returns -1 and the lookup throws.
        onItemPositionSet.invoke(
            annotationItem,
            listItems[listItems.indexOf(endItem)],
            0,
        )
    } else {
        val endItem = itemsBetweenHeaders.last()
        onItemPositionSet.invoke(
            annotationItem,
            listItems[listItems.indexOf(endItem)],
            0,
        )
    }
    slideStates.putAll(listItems.associateWith { SlideState.NONE })
    // The stop flag is cleared and the index set to -1 after reporting, in the same order as the
    // reset in annotationsListReorderEffect.
    shouldStopDragToReorder.value = false
    currentIndex.value = -1
}
