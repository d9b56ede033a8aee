package com.pspdfkit.internal.ui.bookmarks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.bookmarks.BookmarkListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scroll to the newly added bookmark.
 *
 * @param state state of the bookmark list.
 * @param bookmarks bookmarks in the list.
 * @param listState state of the list.
 * @param isBookmarkAddedDelegate set to true when an added bookmark is present.
 */
internal class BookmarkListScrollToAdded(
    private val state: BookmarkListState,
    private val bookmarks: List<Bookmark>,
    private val listState: LazyListState,
    private val isBookmarkAddedDelegate: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Does nothing unless a bookmark was just added.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val newBookmark = state.addedBookmark ?: return
        val currentBookmarks = bookmarks

        // The added flag is set even when no scroll follows.
        isBookmarkAddedDelegate.value = true
        val addedIndex = currentBookmarks.indexOf(newBookmark)

        // The first item (index 0) and a bookmark missing from the list (-1) are not scrolled to.
        if (addedIndex != -1 && addedIndex > 0) {
            listState.animateScrollToItem(addedIndex)
        }
    }
}
