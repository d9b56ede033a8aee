/*
 * The confirm click of the mass time adjust dialog. It reads the four hour and minute cells, then
 * either reports an error when no shift is selected or starts MassTimeAdjustLauncher on the main
 * dispatcher. The dialog is dismissed in both cases.
 */
package app.timeclock

import android.view.View
import app.analytics.ErrorReporter
import app.dialog.AlertDialogBuilder
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class TimeAdjustClickListener(
    private val fragment: ShiftDetailsListFragment,
    private val newClockInHour: Ref.IntRef,
    private val newClockInMinute: Ref.IntRef,
    private val newClockOutHour: Ref.IntRef,
    private val newClockOutMinute: Ref.IntRef,
    private val timeAdjustDialog: AlertDialogBuilder,
): View.OnClickListener {
    override fun onClick(view: View) {
        // The Ref cells are read at click time, so the launcher gets the latest picked values,
        // copied as plain Ints.
        val clockInHour = newClockInHour.element
        val clockInMinute = newClockInMinute.element
        val clockOutHour = newClockOutHour.element
        val clockOutMinute = newClockOutMinute.element
        // Reaching this with nothing selected is reported under the fragment's class name, and no
        // adjustment runs.
        if (fragment.model.noShiftsSelected()) {
            val err = IllegalStateException("2 - Shouldn't reach mass time adjust logic if there are no timelogs/shifts selected")
            val str = ShiftDetailsListFragment::class.simpleName
            ErrorReporter.reportException(str, err)
        } else {
            CoroutineScope(Dispatchers.Main).launch(
                block = MassTimeAdjustLauncher(clockInHour, clockInMinute, clockOutHour, clockOutMinute, fragment)
            )
        }
        // Runs on both branches, so the dialog closes even when the error path was taken.
        timeAdjustDialog.dismiss()
    }
}
