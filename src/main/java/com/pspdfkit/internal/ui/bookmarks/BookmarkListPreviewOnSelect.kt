/*
 * Provides a selection callback that ignores the bookmark it receives.
 */
package com.pspdfkit.internal.ui.bookmarks

import com.pspdfkit.bookmarks.Bookmark

/**
 * Does nothing.
 */
private object BookmarkListPreviewOnSelect : Function1<Bookmark, Unit> {

    override operator fun invoke(selected: Bookmark) {
    }
}
