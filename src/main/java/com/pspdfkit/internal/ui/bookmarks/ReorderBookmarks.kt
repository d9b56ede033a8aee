package com.pspdfkit.internal.ui.bookmarks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.ui.composables.SlideState

internal fun reorderBookmarks(
    currentIndex: MutableIntState,
    destinationIndex: MutableIntState,
    bookmarks: MutableList<Bookmark>,
    slideStates: SnapshotStateMap<Bookmark, SlideState>,
    isPlaced: MutableState<Boolean>
) {
    // Only reorder if the index has actually changed.
    if (currentIndex.value != destinationIndex.value) {
        // Moves the dragged bookmark to the destination, shifting the rows in between.
        // Indices must lie within the list or the move throws.
        bookmarks.add(destinationIndex.value, bookmarks.removeAt(currentIndex.value))
        // Every bookmark goes back to no slide, so no row keeps an offset after the move.
        bookmarks.associateWith { SlideState.NONE }.also(slideStates::putAll)
    }

    // Reset state when reordering is over.
    currentIndex.value = -1
    // Runs even when nothing moved, which ends the drag in every case.
    isPlaced.value = false
}
