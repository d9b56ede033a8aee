package app.timeclock

/**
 *
 * invoke(): Invoked when the cancel button is clicked
 *
 */
class DialogCancelAction(val onCancel : () -> Unit, val dialog: LunchDialog?) : () -> Unit {
    /** The compiled footers pass their lambda's kind too; every kind cancels the same way. */
    constructor(onCancel: () -> Unit, dialog: LunchDialog?, kind: Int) : this(onCancel, dialog)

    override fun invoke() {

        // onCancel runs before the dialog is dismissed; a null dialog skips the dismissal.
        onCancel()
        dialog?.dismiss()
    }}
