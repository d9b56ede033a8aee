/*
 * Provides a rename callback that ignores both the bookmark and the new name.
 */
package com.pspdfkit.internal.ui.bookmarks

import com.pspdfkit.bookmarks.Bookmark

/**
 * Does nothing.
 */
private object BookmarkListPreviewOnRename : Function2<Bookmark, String, Unit> {

    override operator fun invoke(rename: Bookmark, newName: String) {
    }
}
