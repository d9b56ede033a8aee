package app.ui.compose3

import ui.dialog.DialogExtensions

/**
 * Function0 implementation that dismisses a dialog, if there is one; [kind] tells the sharing
 * dialog's two layouts apart (0 the old one, 1 the new one), and both dismiss alike.
 */
class DismissDialogAction(
    private val dialog: DialogExtensions?,
    private val kind: Int = 0,
) : () -> Unit {
    /**
     * A null dialog makes this a no-op.
     */
    override fun invoke() {
        dialog?.dismiss()
    }
}
