package actions

import app.materials.ui.CustomerSelectionDialog
import app.materials.ui.MaterialTypeSelectionDialog
import ui.dialog.DialogExtensions

/**
 * A picker dialog's close button: dismisses the dialog, then reports a close without selection to
 * the dialog's owner. kind is the dialog's case number in the compiled callers.
 */
class CloseCallback(private val dialog: DialogExtensions, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        when (dialog) {
            is CustomerSelectionDialog -> dialog.onCloseWithoutSelection()
            is MaterialTypeSelectionDialog -> dialog.onCloseWithoutSelection()
        }
    }
}
