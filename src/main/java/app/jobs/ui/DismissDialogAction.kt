package app.jobs.ui

// modes 0 and 1 only dismiss, any other mode runs the dialog's callback first
class DismissDialogAction(val dialog: LockingJobsDialog?, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> dialog?.dismiss()
            1 -> dialog?.dismiss()
            else -> {
                // The callback runs before dismiss, and only in modes other than 0 and 1.
                dialog?.onConfirmed?.invoke()
                dialog?.dismiss()
            }
        }
    }
}
