/*
 * Forwards a handle drag to the selection state and returns the drag call's result. Before calling
 * drag, it converts the new and previous positions from the given layout's coordinates into the
 * container's and stores the crossed flag.
 */
package text.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

internal class SelectionDragCallback(private val state: SelectionState) :
    (Boolean, LayoutCoordinates, Offset, Offset, Boolean, SelectionAdjustment) -> Boolean {
    override operator fun invoke(
        handlesCrossed: Boolean,
        layoutCoordinates: LayoutCoordinates,
        newPosition: Offset,
        previousPosition: Offset,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment
    ): Boolean {
        val start = state.convertToContainerCoordinates(layoutCoordinates, newPosition)
        val end = state.convertToContainerCoordinates(layoutCoordinates, previousPosition)
        // Set before drag runs, so the drag call sees the flag it was given.
        state.setHandlesCrossed(handlesCrossed)
        return state.drag(start, end, isStartHandle, adjustment)
    }
}
