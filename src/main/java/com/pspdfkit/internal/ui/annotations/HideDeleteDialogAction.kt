/*
 * Hides the delete dialog by setting the shared flag to false; calling it when the dialog is
 * already hidden changes nothing.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.MutableState

internal class HideDeleteDialogAction(
    private val shouldShowDeleteDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        shouldShowDeleteDialog.value = false
    }
}
