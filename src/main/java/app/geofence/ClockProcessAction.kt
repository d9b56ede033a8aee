package app.geofence

class ClockProcessAction(private val success: Boolean,
                         private val dialog: JobSelectionDialog?,
                         private val continueClockProcess: (ClockProcessResponse?) -> Unit,
                         private val clockIn: Boolean
) : () -> Unit {
    /**
     * On success the explanation dialog is shown only if the dialog still has a selection;
     * otherwise the process continues with null.
     */
    override fun invoke() {
        if (success) {
            dialog?.selection?.let { OutsideGeofenceExplanationDialog(clockIn, continueClockProcess).show(it) }
        } else {
            continueClockProcess(null)
        }

        // The dialog is dismissed in both cases, after the follow-up has been started.
        dialog?.dismiss()
    }
}
