/*
 * Cancel listener for a mass-action dialog. On cancel it first clears the model's mass action and
 * then calls dismiss on the captured AlertDialogBuilder. Both branches do the same, so any action
 * value behaves alike.
 */
package app.timeclock

import android.content.DialogInterface
import app.dialog.AlertDialogBuilder
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

class TimeclockCancelListener(val fragment: TimeclockFragment, val dialog: AlertDialogBuilder, val action: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface?) {
        when (action) {
            0 -> {
                fragment.model.cancelMassAction()
                dialog.dismiss()
            }
            else -> {
                fragment.model.cancelMassAction()
                dialog.dismiss()
            }
        }
    }
}
