package com.pspdfkit.internal.ui.bookmarks

import androidx.compose.runtime.MutableState

/**
 * Hides the rename dialog.
 *
 * @param shouldShowRenameDialog state delegate for visibility of the rename dialog.
 */
private class HideRenameDialogOnDismiss(
    private val shouldShowRenameDialog: MutableState<Boolean>,
) : Function0<Unit> {

    /**
     * Hides the rename dialog when it is dismissed; the bookmark is left unchanged.
     */
    override operator fun invoke() {
        shouldShowRenameDialog.value = false
    }
}
