/*
 * Function object that passes its string to NameSubmissionDialog.onSaveClicked.
 */
package app.ui.compose3

class OnSaveClickedFunction(val receiver: NameSubmissionDialog) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.onSaveClicked(p1)
    }
}
