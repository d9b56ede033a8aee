/*
 * Handles list events by a fixed callback id. Id 0 switches the current model by index, 1 updates
 * the search text, and any other id forwards a tapped item. Each branch casts its argument to the
 * type it expects, so the wrong kind of value throws ClassCastException. A null owner or state
 * holder makes the call do nothing.
 */
package app.picker

import app.selection.SelectableItem

/**
 * List callbacks of the multiselect dialog, chosen by [callbackId].
 */
class ListCallback(
    private val owner: BaseItemMultiselectDialog?,
    private val callbackId: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (callbackId) {
            0 -> {
                val index = value as Int
                val stateHolder = owner?.stateHolder
                if (stateHolder != null) {
                    val currentIdx = stateHolder.currentModel.value
                    // Choosing the index that is already current skips the reset and navigation
                    // entirely.
                    if (currentIdx != index) {
                        // The direction comes from comparing indices. Moving from 1 to 3 goes
                        // FORWARD, and moving from 3 to 1 goes BACK.
                        val scrollDirection = if (index > currentIdx) ScrollDirection.FORWARD else ScrollDirection.BACK
                        stateHolder.currentModel.value = index
                        
                        // Clear history and reset state
                        stateHolder.history.clear()
                        stateHolder.canGoBack.value = true
                        stateHolder.maxLevel.value = stateHolder.getDepth() - 1
                        stateHolder.searchText.value = ""
                        stateHolder.pendingSearches.clear()
                        
                        // Navigate with appropriate animation direction
                        stateHolder.navigate(scrollDirection)
                    }
                }
            }
            1 -> {
                val text = value as String
                val stateHolder = owner?.stateHolder
                if (stateHolder != null) {
                    stateHolder.searchText.value = text
                    // A search change navigates with NONE, so the list refreshes without a
                    // directional animation.
                    stateHolder.navigate(ScrollDirection.NONE)
                }
            }
            else -> {
                val datum = value as SelectableItem
                val stateHolder = owner?.stateHolder
                stateHolder?.onDatumSelected(datum)
            }
        }
    }
}
