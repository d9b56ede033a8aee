/*
 * Renders a single bookmark row in a lazy list, with drag to reorder and swipe to delete in edit
 * mode. One instance holds the list-wide shared state, and invoke is called per item index. Drag
 * callbacks write the shared slideStates and currentIndex maps, which every row reads back to
 * offset itself and mark the dragged item. Row content and swipe background are delegated to
 * BookmarkSwipeContent and BookmarkSwipeBackground, which share the same editing, click and
 * rename-dialog state objects.
 */
package com.pspdfkit.internal.ui.bookmarks

import android.content.res.Configuration
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.bookmarks.BookmarkListState
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.ui.composables.SlideState
import com.pspdfkit.internal.ui.composables.dragToReorder
import com.pspdfkit.internal.ui.composables.indicateAsDragged

/**
 * All MutableState and snapshot-map parameters are shared across rows, so a write from one row's
 * drag or click recomposes every row that reads them.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class BookmarkListItemContent(
    private val bookmarks: List<Bookmark>,
    private val slideStates: SnapshotStateMap<Bookmark, SlideState>,
    private val currentIndex: MutableIntState,
    private val isEditingDelegate: MutableState<Boolean>,
    private val isPlaced: MutableState<Boolean>,
    private val destinationIndex: MutableIntState,
    private val onDeleteConfirmed: (Bookmark) -> Unit,
    private val configuration: Configuration,
    private val theme: OutlineViewThemeConfiguration,
    private val bookmarkListValues: BookmarkListValues,
    private val state: BookmarkListState,
    private val isBookmarkAddedDelegate: MutableState<Boolean>,
    private val onBookmarkClick: (Bookmark) -> Unit,
    private val clickedBookmarkDelegate: MutableState<Bookmark?>,
    private val shouldShowRenameDialogDelegate: MutableState<Boolean>,
) {

    /**
     * Called once per lazy item; index must refer to the same bookmarks list passed in the
     * constructor.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the list emits nothing instead of throwing.
        val bookmark = bookmarks.getOrNull(index) ?: return

        // Slide state of this item -> vertical offset, animated.
        val slideOffset = when (slideStates[bookmark] ?: SlideState.NONE) {
            // A row marked UP shifts by minus one row height, so with itemHeight 56 it moves to
            // -56 and takes the slot above.
            SlideState.UP -> -itemHeight
            // DOWN moves the row one full height toward the next slot.
            SlideState.DOWN -> itemHeight
            else -> 0
        }
        // Animates from the previous offset to the new one, so a swap slides instead of jumping.
        val verticalTranslation by animateIntAsState(slideOffset)

        // Compared in both modes, since indicateAsDragged is applied whether or not editing is on.
        val isCurrent = currentIndex.intValue == index

        // Keys the group by bookmark identity so remembered setters and dismiss state follow a
        // bookmark when rows are reordered.
        key(bookmark) {
            // Dragging and slide offsets are only active while editing; remember keeps one setter
            // object per row instead of a new one on each recomposition.
            val rowModifier = if (isEditingDelegate.value) {
                Modifier
                    .dragToReorder(
                        bookmark,
                        bookmarks,
                        itemHeight,
                        remember { SlideStateSetter(slideStates) }::invoke,
                        remember { CurrentIndexSetter(currentIndex) }::invoke,
                        onStopDrag = remember { DragStartCallback(isPlaced, currentIndex, destinationIndex) }::invoke,
                    )
                    .offset { IntOffset(0, verticalTranslation) }
            } else {
                // Outside editing the row has no drag handling and no offset.
                Modifier
            }.indicateAsDragged(isCurrent)

            // Stacks the swipeable row above its divider.
            Column(
                modifier = rowModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // DeleteConfirmation receives every requested dismiss state change for this
                // bookmark and decides through its return value whether the swipe settles.
                val dismissState = rememberDismissState(
                    confirmStateChange = DeleteConfirmation(onDeleteConfirmed, bookmark)::invoke,
                )

                // Only end-to-start swipes are allowed, and only while editing.
                val dismissDirections = if (isEditingDelegate.value) {
                    setOf(DismissDirection.EndToStart)
                } else {
                    // An empty direction set turns swiping off entirely.
                    setOf<DismissDirection>()
                }
                // Thresholds depend on the device configuration passed in.
                val dismissThresholds = SwipeThresholdProvider(configuration)::invoke

                // The background is passed dismissState so it can follow the swipe in progress.
                SwipeToDismiss(
                    state = dismissState,
                    directions = dismissDirections,
                    dismissThresholds = dismissThresholds,
                    background = {
                        BookmarkSwipeBackground(
                            dismissState = dismissState,
                            theme = theme,
                            bookmarkListValues = bookmarkListValues,
                            isEditing = isEditingDelegate,
                        )
                    },
                    dismissContent = {
                        BookmarkSwipeContent(
                            theme = theme,
                            state = state,
                            bookmark = bookmark,
                            bookmarks = bookmarks,
                            bookmarkListValues = bookmarkListValues,
                            isEditing = isEditingDelegate,
                            isBookmarkAdded = isBookmarkAddedDelegate,
                            onBookmarkClick = onBookmarkClick,
                            clickedBookmark = clickedBookmarkDelegate,
                            shouldShowRenameDialog = shouldShowRenameDialogDelegate,
                        )
                    },
                )

                // Each row ends with its own divider, so dragging moves it with the row.
                Divider()
            }
        }
    }
}
