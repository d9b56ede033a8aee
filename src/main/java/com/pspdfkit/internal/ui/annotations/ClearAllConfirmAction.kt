package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.MutableState

/**
 * Action invoked when clearing all annotations is confirmed in the delete dialog.
 */
internal class ClearAllConfirmAction(
    private val onClearAll: () -> Unit,
    private val shouldShowDeleteDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Annotations are cleared before the dialog is hidden.
        onClearAll()
        shouldShowDeleteDialog.value = false
    }
}
