package com.pspdfkit.internal.ui.bookmarks

import androidx.compose.runtime.MutableState
import com.pspdfkit.bookmarks.Bookmark

/**
 * Handles the bookmark rename confirm.
 *
 * @param shouldShowRenameDialog state delegate for visibility of the rename dialog.
 * @param clickedBookmark bookmark that's currently being edited.
 * @param onRenameBookMark invoked with the clicked bookmark and its new name.
 */
private class BookmarkRenameConfirm(
    private val shouldShowRenameDialog: MutableState<Boolean>,
    private val clickedBookmark: MutableState<Bookmark?>,
    private val onRenameBookMark: (Bookmark, String) -> Unit,
) : (String) -> Unit {

    /**
     * Hides the dialog first, then renames the bookmark if one is selected; if none is selected,
     * it only hides the dialog.
     */
    override fun invoke(newName: String) {
        shouldShowRenameDialog.value = false
        clickedBookmark.value?.let { bookmark ->
            onRenameBookMark(bookmark, newName)
        }
    }
}
