/*
 * Shows a clock-out confirmation for one user, or skips it, and then clocks the user out through
 * the timeclock fragment. Kind 0 builds a dialog that cannot be cancelled. Its neutral button is a
 * new ClockOutCallback of kind 1, so pressing it takes the direct clock-out path. Any other kind
 * clocks out at once, passing clockOutCallback on to clockOutUser.
 */
package app.timeclock

import android.view.View
import app.dialog.AlertDialogBuilder
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment

class ClockOutCallback(
    private val fragment: TimeclockCommonFragment,
    private val user: User,
    private val clockOutCallback: () -> Unit,
    private val kind: Int,
) : () -> Unit {

    private fun autoClockOut() {
        fragment.dismissDialogs()
        fragment.clockOutUser(user, showDialog = true, callback = clockOutCallback)
    }

    private fun manualClockOut() {
        fragment.dismissDialogs()

        // The new dialog is stored in fragment.dialog only after dismissDialogs has run. Both the
        // title and the body are formatted with the user's display_name.
        fragment.dialog = AlertDialogBuilder(fragment.alritorActivity)
            .setTitle(fragment.getString(2131953066, user.display_name))
            .setContentText(fragment.getString(2131953068, user.display_name))
            .setNeutralButton(fragment.getString(2131952337), onClick = ClockOutCallback(fragment, user, clockOutCallback, 1))
            .setPositiveButton(
                fragment.getString(2131953361),
                onClick = TimeclockDialogListener(fragment, 4)
            )
            .apply {
                icon?.visibility = View.GONE
            }

        fragment.dialog?.setCancelable(false)
        fragment.dialog?.show()
    }

    override fun invoke() {
        return when (kind) {
            0 -> manualClockOut()
            else -> autoClockOut()
        }
    }
}
