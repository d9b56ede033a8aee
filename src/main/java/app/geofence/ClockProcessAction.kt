package app.geofence

import ui.dialog.DialogExtensions

class ClockProcessAction(private val success: Boolean,
                         private val dialog: DialogExtensions?,
                         private val continueClockProcess: (String?) -> Unit,
                         private val clockIn: Boolean
) : () -> Unit {
    /**
     * On success the explanation dialog is shown only if the dialog still has a lifecycle owner;
     * otherwise the process continues with null.
     */
    override fun invoke() {
        if (success) {
            dialog?.lifecycleOwner?.let { OutsideGeofenceExplanationDialog(clockIn, continueClockProcess).show(it) }
        } else {
            continueClockProcess(null)
        }

        // The dialog is dismissed in both cases, after the follow-up has been started.
        dialog?.dismiss()
    }
}
