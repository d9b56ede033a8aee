// Stand-in for the PSPDFKit SDK's internal composable BookmarkListItem (one row of the bookmark list: the
// bookmark's name and page, blinking once when it was just added). Plain: the name and the page number
// as text, without the blink (its end is reported at once).
package com.pspdfkit.internal.ui.bookmarks

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.bookmarks.BookmarkListState

@Composable
internal fun BookmarkListItem(
    bookmark: Bookmark,
    state: BookmarkListState,
    styling: BookmarkListItemStyling,
    isEditing: Boolean,
    shouldBlinkAddedBookmark: Boolean,
    onFadeAnimationFinished: () -> Unit,
    bookmarkListValues: BookmarkListValues,
    modifier: Modifier,
) {
    if (shouldBlinkAddedBookmark) {
        LaunchedEffect(bookmark.uuid) { onFadeAnimationFinished() }
    }
    Column(modifier = modifier) {
        Text(text = bookmark.displayName ?: "", color = Color(styling.defaultTextColor))
        bookmark.pageIndex?.let { Text(text = (it + 1).toString(), color = Color(styling.defaultSubTextColor)) }
    }
}
