/*
 * Provides a callback taking no arguments that performs no action when invoked.
 */
package com.pspdfkit.internal.ui.bookmarks

/**
 * Does nothing.
 */
private object BookmarkListPreviewAction : Function0<Unit> {

    override fun invoke() {
    }
}
