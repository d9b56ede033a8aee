package app.dialog

/**
 * Click handler for a dialog button: runs the button's own action, then dismisses the dialog.
 * All branches do the same work; only the index passed at the call site differs.
 */
class DialogButtonClick(
    val button: ButtonDefinition,
    val dialog: MessageDialogFragment?,
    val index: Int,
) : () -> Unit {
    /**
     * The action runs before the dismiss, so a handler that reads dialog state still sees it open.
     * A null dialog only skips the dismiss.
     */
    override fun invoke() {
        when (index) {
            0, 1, 2, 3, 4 -> {
                button.onClick?.invoke()
                dialog?.dismiss()
            }
            else -> {
                button.onClick?.invoke()
                dialog?.dismiss()
            }
        }
    }
}
