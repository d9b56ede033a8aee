package com.pspdfkit.internal.ui.bookmarks

import androidx.compose.material.DismissValue
import com.pspdfkit.bookmarks.Bookmark

internal class DeleteConfirmation(
    private val onDeleteConfirmed: (bookmark: Bookmark) -> Unit,
    private val bookmark: Bookmark
) {

    /**
     * Only a swipe to the start deletes. Other values change nothing but are still accepted.
     */
    operator fun invoke(dismissValue: DismissValue): Boolean {
        when (dismissValue) {
            // Confirm deletion once swiped to the start.
            DismissValue.DismissedToStart -> onDeleteConfirmed(bookmark)
            else -> {} // no-op
        }

        // Always accept the state change.
        return true
    }
}
