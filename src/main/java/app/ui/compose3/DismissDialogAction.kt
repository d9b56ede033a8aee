package app.ui.compose3

/**
 * Function0 implementation that dismisses a dialog, if there is one.
 */
class DismissDialogAction(
    private val dialog: DocumentSharingOptionsDialog?,
) : () -> Unit {
    /**
     * A null dialog makes this a no-op.
     */
    override fun invoke() {
        dialog?.dismiss()
    }
}
