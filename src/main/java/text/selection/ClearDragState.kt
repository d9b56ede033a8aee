/*
 * On invocation, sets the dragging flag to true and clears the dragging handle and the drag
 * position.
 */
package text.selection

internal class ClearDragState(private val state: SelectionState) : () -> Unit {
    override operator fun invoke() {
        state.setDragging(true)
        state.setDraggingHandle(null)
        state.setCurrentDragPosition(null)
    }
}
