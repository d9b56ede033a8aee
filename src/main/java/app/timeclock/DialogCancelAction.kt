package app.timeclock

/**
 *
 * invoke(): Invoked when the cancel button is clicked
 *
 */
class DialogCancelAction(val onCancel : () -> Unit, val dialog: LunchDialog?) : () -> Unit {
    override fun invoke() {

        // onCancel runs before the dialog is dismissed; a null dialog skips the dismissal.
        onCancel()
        dialog?.dismiss()
    }}
