/*
 * Click-listener counterpart of TimeclockCancelListener. A click first clears the model's mass
 * action and then calls dismiss on the captured AlertDialogBuilder, the same for every action
 * value.
 */
package app.timeclock

import android.view.View
import app.dialog.AlertDialogBuilder
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

class TimeclockDismissClickListener(val fragment: TimeclockFragment, val dialog: AlertDialogBuilder, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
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
