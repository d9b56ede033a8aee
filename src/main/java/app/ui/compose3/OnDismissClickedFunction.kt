/*
 * Wraps NameSubmissionDialog.onDismissClicked as a no-argument function object.
 */
package app.ui.compose3

class OnDismissClickedFunction(val receiver: NameSubmissionDialog) : () -> Unit {
    override fun invoke() {
        receiver.onDismissClicked()
    }
}
