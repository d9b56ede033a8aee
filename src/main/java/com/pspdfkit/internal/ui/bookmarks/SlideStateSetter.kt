/*
 * Stores a bookmark's slide state in the shared map and replaces any earlier entry for that
 * bookmark.
 */
package com.pspdfkit.internal.ui.bookmarks

import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.ui.composables.SlideState

internal class SlideStateSetter(private val slideStates: MutableMap<Bookmark, SlideState>) {
    operator fun invoke(bookmark: Bookmark, slideState: SlideState) {
        slideStates[bookmark] = slideState
    }
}
