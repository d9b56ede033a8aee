package com.pspdfkit.internal.ui.annotations

import androidx.compose.material.DismissValue
import com.pspdfkit.internal.views.outline.annotations.ListItem

/**
 * Callback invoked when the dismiss state of a swipe-to-dismiss item changes.
 */
internal class DismissStateLambda(
    private val onDeleteConfirmed: (ListItem) -> Unit,
    private val listItem: ListItem
) : (DismissValue) -> Boolean {
    /**
     * Only a swipe toward the start deletes the item; every other target state leaves it
     * untouched.
     */
    override fun invoke(it: DismissValue): Boolean {
        if (it == DismissValue.DismissedToStart) {
            onDeleteConfirmed(listItem)
        }
        // Always confirms the state change.
        return true
    }
}
