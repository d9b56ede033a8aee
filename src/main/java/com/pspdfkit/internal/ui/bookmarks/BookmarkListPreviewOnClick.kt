/*
 * Provides a bookmark click callback that ignores the bookmark it receives.
 */
package com.pspdfkit.internal.ui.bookmarks

import com.pspdfkit.bookmarks.Bookmark

/**
 * Does nothing.
 */
private object BookmarkListPreviewOnClick : Function1<Bookmark, Unit> {

    override operator fun invoke(onClick: Bookmark) {
    }
}
