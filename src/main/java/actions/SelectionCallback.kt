package actions

import app.materials.ui.CustomerSelectionDialog
import app.materials.ui.MaterialTypeSelectionDialog
import ui.dialog.DialogExtensions

/**
 * A picker dialog's pick: dismisses the dialog, then hands the picked item to the dialog's owner.
 * kind is the dialog's case number in the compiled callers.
 */
class SelectionCallback(private val dialog: DialogExtensions, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(selected: Any?) {
        dialog.dismiss()
        when (dialog) {
            is CustomerSelectionDialog -> dialog.onSelection(selected)
            is MaterialTypeSelectionDialog -> dialog.onSelection(selected)
        }
    }
}
