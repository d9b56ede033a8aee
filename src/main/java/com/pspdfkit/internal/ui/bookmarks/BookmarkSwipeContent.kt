/*
 * Renders one bookmark row as the swipeable foreground and decides what a tap does. In edit mode,
 * a tap opens the rename dialog only when renaming is enabled; otherwise the bookmark goes to the
 * click handler. The tapped bookmark is stored in clickedBookmark before either branch runs.
 */
package com.pspdfkit.internal.ui.bookmarks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.bookmarks.BookmarkListState
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration

@Composable
internal fun RowScope.BookmarkSwipeContent(
    theme: OutlineViewThemeConfiguration,
    state: BookmarkListState,
    bookmark: Bookmark,
    bookmarks: List<Bookmark>,
    bookmarkListValues: BookmarkListValues,
    isEditing: MutableState<Boolean>,
    isBookmarkAdded: MutableState<Boolean>,
    onBookmarkClick: (Bookmark) -> Unit,
    clickedBookmark: MutableState<Bookmark?>,
    shouldShowRenameDialog: MutableState<Boolean>
) {
    val isEditingLocal = isEditing.value
    val bookmarkListItemStyling = theme.getBookmarkListItemStyling()
    // The row blinks if it is the bookmark just added while the added flag is set, or whenever the
    // list holds exactly one bookmark.
    val shouldBlinkAddedBookmark =
        (state.addedBookmark?.uuid == bookmark.uuid && isBookmarkAdded.value) || bookmarks.size == 1

    BookmarkListItem(
        bookmark = bookmark,
        state = state,
        styling = bookmarkListItemStyling,
        isEditing = isEditingLocal,
        shouldBlinkAddedBookmark = shouldBlinkAddedBookmark,
        onFadeAnimationFinished = { isBookmarkAdded.value = false },
        bookmarkListValues = bookmarkListValues,
        modifier = Modifier
            .fillMaxSize()
            .clickable {
                clickedBookmark.value = bookmark

                // This reads isEditing at tap time rather than the captured isEditingLocal, so the
                // current mode decides.
                if (isEditing.value) {
                    if (state.bookmarkRenamingEnabled) {
                        shouldShowRenameDialog.value = true
                    }
                } else {
                    onBookmarkClick(bookmark)
                }
            }
    )
}
