package app.dialog

/**
 * Closes [dialog] when invoked; handed to a cancel callback so that it decides when the dialog goes.
 */
class DismissAction(private val dialog: SignatureDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
