/*
 * Selects the whole text of the selectable whose id matches the target and applies it as the
 * current selection. It walks the selectables in sorted order, builds a full-text Selection for
 * the match, stores it in a per-id map and folds it into an accumulated selection. If dragging is
 * active and the result differs from the selection taken at the start, haptic feedback fires. A
 * changed result publishes the map and is reported through onSelectionChange. The crossed flag is
 * then stored, observers are notified and dragging is cleared.
 */
package text.selection

import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class SelectionUpdater(private val state: SelectionState) : (Boolean, Long) -> Unit {
    override operator fun invoke(handlesCrossed: Boolean, targetId: Long) {
        val start = state.current()
        val map = mutableMapOf<Long, Selection>()
        val layout = state.anchors.sortedSelectables(state.layout())
        var acc: Selection? = null
        for (i in layout.indices) {
            val selectable = layout[i]
            val selectableId = selectable.selectableId
            val sel1 = if (selectableId == targetId) {
                selectable.layoutResult()?.let {
                    // The end offset is the text length, while its direction is read at the last
                    // character, or at index 0 for empty text; for "abc" the offsets are 0 and 3
                    // and the end direction comes from index 2.
                    val length = it.layoutInput.text.text.length
                    Selection(
                        AnchorInfo(it.getBidiRunDirection(0), 0, selectableId),
                        AnchorInfo(it.getBidiRunDirection(maxOf(length - 1, 0)), length, selectableId),
                        false
                    )
                }
            } else {
                null
            }
            sel1?.let { map[selectableId] = it }
            if (acc != null) {
                if (sel1 != null) {
                    val currCrossed = sel1.handlesCrossed
                    val newAcc = if (!acc.handlesCrossed && !currCrossed) {
                        acc.copy(end = sel1.end)
                    } else {
                        val startHandle = if (currCrossed) sel1.start else sel1.end
                        val endHandle = if (acc.handlesCrossed) acc.end else acc.start
                        Selection(startHandle, endHandle, true)
                    }
                    acc = newAcc
                }
                if (acc != null) continue
            }
            if (acc == null) {
                acc = sel1
            }
        }
        if (state.isDragging() && start != acc) {
            state.haptics?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
        if (acc != state.current()) {
            state.anchors.selectionMap.value = map
            state.onSelectionChange(acc)
        }
        state.setHandlesCrossed(handlesCrossed)
        state.observers.notifyObservers()
        state.setDragging(false)
    }
}
