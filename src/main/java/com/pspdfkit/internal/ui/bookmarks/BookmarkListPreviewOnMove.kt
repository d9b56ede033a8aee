/*
 * Provides a move callback that ignores both the bookmark and its target index.
 */
package com.pspdfkit.internal.ui.bookmarks

import com.pspdfkit.bookmarks.Bookmark

/**
 * Does nothing.
 */
private object BookmarkListPreviewOnMove : Function2<Bookmark, Int, Unit> {

    override operator fun invoke(onMove: Bookmark, onMove1Int: Int) {
    }
}
