/*
 * Sets the shared delete-dialog flag to true, as the counterpart of HideDeleteDialogAction;
 * repeated calls leave it true.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.MutableState

internal class ShowDeleteDialogAction(
    private val shouldShowDeleteDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        shouldShowDeleteDialog.value = true
    }
}
