/*
 * Wraps NameSubmissionDialog.onCancelClicked as a no-argument function object.
 */
package app.ui.compose3

class OnCancelClickedFunction(val receiver: NameSubmissionDialog) : () -> Unit {
    override fun invoke() {
        receiver.onCancelClicked()
    }
}
