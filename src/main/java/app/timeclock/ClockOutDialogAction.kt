/*
 * Handles the buttons of the clock-out dialogs, with tag choosing the step, and every step first
 * calls prepareClockIn when clockIn is set. Tag 0 dismisses clockOutDialog and clocks out with
 * false. Tag 1 opens a confirmation dialog whose OK and Cancel buttons are new instances with tags
 * 2 and 3. Tag 2 dismisses clockOutDialog and clocks out with true. Any other tag, including the
 * Cancel path, calls clockOutSinglePosition rather than doing nothing.
 */
package app.timeclock

import android.widget.ImageView
import app.dialog.AlertDialogBuilder
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment

class ClockOutDialogAction(val clockIn: Boolean, val fragment: TimeclockCommonFragment, val user: User, val clockOutCallback: () -> Unit, val tag: Int) :
        Function0<Unit> {

    override fun invoke() {
        when (tag) {
            0 -> {
                if (clockIn)
                    fragment.prepareClockIn()
                fragment.clockOutDialog?.dismiss()
                fragment.clockOut(user, false, clockIn, clockOutCallback)
            }
            1 -> {
                if (clockIn)
                    fragment.prepareClockIn()
                val builder = AlertDialogBuilder(fragment.dialogContext())
                builder.setTitleText(fragment.getString(R.string.one_position_clock_out_dialog_title))
                // The buttons carry the same clockIn, fragment, user and callback, so the
                // follow-up step acts on the same user as this one.
                val dialog = builder
                        .setContentText(fragment.getString(R.string.are_you_sure_clock_out_all_positions_quesiton))
                        .setPositiveButton(fragment.getString(R.string.ok), onClick = ClockOutDialogAction(clockIn, fragment, user, clockOutCallback, 2))
                        .setNeutralButton(fragment.getString(R.string.cancel), onClick = ClockOutDialogAction(clockIn, fragment, user, clockOutCallback, 3))

                // Kept on the fragment so it stays reachable after this action returns; the
                // builder result may be null, hence the safe calls.
                fragment.clockOutConfirmDialog = dialog
                dialog?.iconView?.setVisibility(ImageView.GONE)
                // Not cancelable, so the user must pick OK or Cancel, and each of these leads to a
                // clock-out call.
                fragment.clockOutConfirmDialog?.setCancelable(false)
                fragment.clockOutConfirmDialog?.show()
            }
            2 -> {
                if (clockIn)
                    fragment.prepareClockIn()
                fragment.clockOutDialog?.dismiss()
                fragment.clockOut(user, true, clockIn, clockOutCallback)
            }
            else -> {
                if (clockIn)
                    fragment.prepareClockIn()
                fragment.clockOutSinglePosition(user, clockIn, clockOutCallback)
            }
        }
    }
}
