package com.pspdfkit.internal.ui.composables

import android.annotation.SuppressLint
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * A modifier responsible for adding drag to reorder functionality to composables.
 * [T] is the type of each list item.
 *
 * @param item Item of type [T] that will be dragged to reorder.
 * @param itemList List of all items that will be reordered.
 * @param itemHeight The height of each item.
 * @param updateSlideState Modifies the state of the item that was slided during dragging.
 * @param onStartDrag The lambda to be invoked when starting to drag.
 * @param onDrag The lambda to be invoked when dragging.
 * @param onStopDrag The lambda to be invoked after dragging.
 */
@SuppressLint("ModifierFactoryUnreferencedReceiver")
internal fun <T> Modifier.dragToReorder(
    item: T,
    itemList: List<T>,
    itemHeight: Int,
    updateSlideState: (T, SlideState) -> Unit,
    onStartDrag: (Int) -> Unit = {},
    onDrag: (Float, Int, Int) -> Unit = { _, _, _ -> },
    onStopDrag: (Int, Int) -> Unit,
) = composed {
    val offsetY = remember { androidx.compose.animation.core.Animatable(0F) }

    pointerInput(Unit) {
        coroutineScope {
            // With key Unit, this block is not restarted on recomposition, so the index and list
            // are the ones captured when it first ran.
            val itemIndex = itemList.indexOf(item)
            val offsetToSlide = itemHeight / 2
            var numberOfSlidItems = 0
            var previousNumberOfItems = 0
            var listOffset = 0
            detectDragGesturesAfterLongPress(
                onDragStart = {
                    launch { offsetY.stop() }
                    onStartDrag(itemIndex)
                },
                onDrag = { change, _ ->
                    val newOffset = change.positionChange().y + offsetY.value
                    launch {
                        offsetY.snapTo(newOffset)

                        // The sign is -1 when dragging up, 1 when dragging down and 0 at rest. The
                        // count is computed on the absolute distance and then placed on the right
                        // side of itemIndex.
                        val sign = sign(offsetY.value).toInt()
                        previousNumberOfItems = numberOfSlidItems
                        numberOfSlidItems = calculateNumberOfSlidItems(
                            offsetY = offsetY.value * sign,
                            itemHeight = itemHeight,
                            offsetToSlide = offsetToSlide,
                            previousNumberOfItems = previousNumberOfItems,
                        )
                        if (previousNumberOfItems > numberOfSlidItems) {
                            // The count shrank, so the neighbour that is no longer passed goes
                            // back to NONE.
                            updateSlideState(itemList[previousNumberOfItems * sign + itemIndex], SlideState.NONE)
                        } else {
                            if (numberOfSlidItems != 0) {
                                // Dragging past either end of the list throws here, and the count
                                // stays at its previous value.
                                try {
                                    updateSlideState(
                                        itemList[numberOfSlidItems * sign + itemIndex],
                                        if (sign == 1) SlideState.UP else SlideState.DOWN,
                                    )
                                } catch (exception: IndexOutOfBoundsException) {
                                    numberOfSlidItems = previousNumberOfItems
                                }
                            }
                        }
                        listOffset = numberOfSlidItems * sign
                    }
                    onDrag(newOffset, itemIndex, itemIndex + listOffset)

                    if (change.positionChange() != Offset.Zero) {
                        // Consuming the change stops parent scrollables from also handling this
                        // movement.
                        change.consume()
                    }
                },
                onDragEnd = {
                    launch {
                        // The item settles on an exact item boundary. Two items passed downwards
                        // with height 100 settle at 200.
                        offsetY.animateTo(
                            sign(offsetY.value) * (itemHeight * numberOfSlidItems),
                        )

                        // This runs only after the settle animation finishes.
                        onStopDrag(itemIndex, itemIndex + listOffset)
                    }
                },
            )
        }
    }
        .offset { IntOffset(0, offsetY.value.roundToInt()) }
}

/**
 * Indicates that a drag operation is currently in progress for the composable.
 * @param isDragged Boolean indicating whether dragging is in progress.
 */
internal fun Modifier.indicateAsDragged(isDragged: Boolean) =
    if (isDragged) {
        // Raising the zIndex draws the item and its shadow above its siblings.
        then(Modifier.zIndex(1f).shadow(8.dp))
    } else {
        this
    }

/**
 * Turns an absolute drag distance into how many neighbours have been passed, rounding to the
 * nearest item. With itemHeight 100 and offsetToSlide 50: 49 gives 0, 149 gives 1, 150 gives 2.
 */
private fun calculateNumberOfSlidItems(
    offsetY: Float,
    itemHeight: Int,
    offsetToSlide: Int,
    previousNumberOfItems: Int,
): Int {
    val floorIndex = (offsetY / itemHeight).toInt()
    val ceilIndex = ((offsetY + offsetToSlide) / itemHeight).toInt()
    val ceilIndexPrevious = ((offsetY - offsetToSlide - 1) / itemHeight).toInt()

    return when {
        (offsetY - offsetToSlide - 1) < 0 -> {
            // Dragged less than the slide threshold, so no items are slid.
            0
        }
        ceilIndex > floorIndex -> {
            ceilIndex
        }
        ceilIndexPrevious < floorIndex -> {
            floorIndex
        }
        else -> previousNumberOfItems
    }
}
