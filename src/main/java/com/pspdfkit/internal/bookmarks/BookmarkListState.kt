package com.pspdfkit.internal.bookmarks

import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration

/** What the bookmark list shows: its bookmarks, theme, the one just added, and which actions are on. */
internal data class BookmarkListState(
    val themeConfiguration: OutlineViewThemeConfiguration? = null,
    val bookmarks: List<Bookmark> = emptyList(),
    val currentPageIndex: Int? = null,
    val addedBookmark: Bookmark? = null,
    val isParentVisible: Boolean = false,
    val bookmarkEditingEnabled: Boolean = false,
    val addButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val jumpAnimationRunningRequestIds: Set<Int> = LinkedHashSet(),
    val isAddingBookmark: Boolean = false,
    val pageOverlayViewProvider: Any? = null,
    val bookmarkRenamingEnabled: Boolean = false,
)
