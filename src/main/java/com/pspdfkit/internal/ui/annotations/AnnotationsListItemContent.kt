/*
 * Renders one row of the annotations list: either a page header or an annotation row that, in
 * editing mode, can be dragged to reorder and swiped to delete. Drag progress lives in the shared
 * mutable states and the slideStates map passed in by the caller. The drag callbacks write to
 * these, and every row reads them when it recomposes, so neighbouring rows slide up or down by one
 * item height to make room. The index selects the item from listItems and is compared with
 * currentIndex to mark the dragged row.
 */
package com.pspdfkit.internal.ui.annotations

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.material.ThresholdConfig
import androidx.compose.ui.unit.dp
import androidx.compose.material.Divider
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import com.pspdfkit.internal.annotations.AnnotationListValues
import com.pspdfkit.internal.annotations.AnnotationsListState
import com.pspdfkit.internal.annotations.getAnnotationsListItemsForPageIndex
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.ui.composables.SlideState
import com.pspdfkit.internal.ui.composables.dragToReorder
import com.pspdfkit.internal.ui.composables.indicateAsDragged
import com.pspdfkit.internal.views.outline.annotations.ListItem

internal class AnnotationsListItemContent(
    private val listItems: List<ListItem>,
    private val slideStates: SnapshotStateMap<ListItem, SlideState>,
    private val state: AnnotationsListState,
    private val isEditing: MutableState<Boolean>,
    private val shouldStopDragToReorder: MutableState<Boolean>,
    private val itemsBetweenHeaders: SnapshotStateList<ListItem>,
    private val dragDelta: MutableFloatState,
    private val currentIndex: MutableIntState,
    private val destinationIndex: MutableIntState,
    private val isPlaced: MutableState<Boolean>,
    private val context: Context,
    private val onDeleteConfirmed: (ListItem) -> Unit,
    private val values: AnnotationListValues,
    private val configuration: Configuration,
    private val theme: OutlineViewThemeConfiguration,
    private val onItemClick: (ListItem) -> Unit
) {

    /**
     * The opt-in is needed for rememberDismissState, SwipeToDismiss, DismissDirection and
     * FixedThreshold.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // An index outside listItems renders nothing instead of throwing.
        val listItem = listItems.getOrNull(index) ?: return
        // An item with no entry in slideStates is treated as not sliding.
        val slideState = slideStates[listItem] ?: SlideState.NONE

        // Dragging needs editing mode, a non-null current configuration and the item's own
        // canBeDragged verdict, which is given how many items listItems holds for that item's
        // page; the null check guards the !! that follows.
        val isAnnotationDraggable = isEditing.value &&
            state.currentConfiguration != null &&
            listItem.canBeDragged(
                configuration = state.currentConfiguration!!,
                itemsNumberOnPage = listItems.getAnnotationsListItemsForPageIndex(listItem.pageIndex).size
            )
        val heightToMove = itemHeight
        // For example, with an item height of 60, UP animates the offset to -60 and DOWN to 60,
        // while NONE or any other state animates it back to 0.
        val slideOffset by animateIntAsState(
            targetValue = when (slideState) {
                SlideState.UP -> -heightToMove
                SlideState.DOWN -> heightToMove
                else -> 0
            }
        )

        // Keying on the item ties the remembered updaters and dismiss state to that item rather
        // than to its position when rows move.
        key(listItem) {
            // Rows that cannot be dragged get neither drag handling nor the slide offset, and once
            // shouldStopDragToReorder is set no row does.
            val itemModifier = if (isAnnotationDraggable && !shouldStopDragToReorder.value) {
                // The slide and stop-drag handlers are remembered, so they keep the state objects
                // from their first composition under this key. The start-drag and drag handlers
                // are rebuilt on every composition with the current listItems.
                Modifier
                    .dragToReorder(
                        listItem,
                        listItems,
                        heightToMove,
                        updateSlideState = remember { SlideStateUpdater(slideStates) },
                        onStartDrag = ItemsBetweenHeadersUpdater(
                            itemsBetweenHeaders = itemsBetweenHeaders,
                            listItems = listItems
                        ),
                        onDrag = DragUpdater(
                            listItems = listItems,
                            dragDelta = dragDelta,
                            currentIndex = currentIndex,
                            destinationIndex = destinationIndex,
                            shouldStopDragToReorder = shouldStopDragToReorder
                        ),
                        onStopDrag = remember { PlacementUpdater(isPlaced, currentIndex, destinationIndex) }
                    )
                    .offset { IntOffset(0, slideOffset) }
            } else {
                Modifier
            }
            // The dragged highlight is applied to any row whose index equals currentIndex, whether
            // or not it is draggable.
            val modifier = itemModifier
                .indicateAsDragged(isDragged = currentIndex.value == index)

            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The dismiss state is also created for header rows but is only read by
                // SwipeToDismiss. Its callback deletes the item on a swipe to start and always
                // accepts the change.
                val dismissState = rememberDismissState(
                    confirmStateChange = DismissStateLambda(
                        onDeleteConfirmed,
                        listItem
                    )
                )

                // A header whose getTitle returns null shows only the divider.
                if (listItem is ListItem.PageHeaderListItem) {
                    listItem.getTitle(context)?.let {
                        AnnotationListHeader(
                            it, values
                        )
                    }
                } else {
                    // The dismiss threshold is half the screen width, so on a 400 dp wide screen a
                    // swipe must pass 200 dp to delete.
                    SwipeToDismiss(
                        state = dismissState,
                        // Swiping to delete is only possible for draggable items.
                        directions = if (isAnnotationDraggable) {
                            // End-to-start is the only direction offered, which matches the
                            // DismissedToStart check in DismissStateLambda.
                            setOf(DismissDirection.EndToStart)
                        } else {
                            // An empty direction set turns swiping off for this row.
                            setOf()
                        },
                        dismissThresholds = { dismissThresholdFor(configuration) },
                        background = {
                            SwipeDeleteBackgroundSlot(
                                isItemEditableAndEditing = isAnnotationDraggable,
                                dismissState = dismissState,
                                theme = theme,
                                values = values
                            ).invoke(this)
                        },
                        dismissContent = {
                            SwipeItemContent(
                                listItem = listItem,
                                isItemEditableAndEditing = isAnnotationDraggable,
                                theme = theme,
                                values = values,
                                onItemClick = onItemClick
                            ).invoke(this)
                        }
                    )
                }
                // Every row, header or annotation, ends with a divider.
                Divider()
            }
        }
    }
}

/** Dismissing requires a swipe over half of the screen width. */
@OptIn(ExperimentalMaterialApi::class)
private fun dismissThresholdFor(configuration: Configuration): ThresholdConfig =
    FixedThreshold((configuration.screenWidthDp.toFloat() / 2).dp)
