/*
 * Runs one timeclock button action for the delegate's user and timelog, and dismisses the dialog
 * first when one was given. The kinds come in two matching sets: 0 and 4 start lunch, 1 and 5 end
 * lunch, 2 and 6 clock in, and 3 or any other value clocks out.
 */
package app.timeclock

class DialogButtonAction(
    private val dialog: ClockPunchActionDialog?,
    private val delegate: ClockPunchDelegate,
    private val kind: Int,
) : () -> Unit {

    private fun clockIn() {
        if (dialog != null) {
            dialog.dismiss()
        }

        delegate.fragment.startClockIn(delegate.user)
    }

    private fun clockOut() {
        if (dialog != null) {
            dialog.dismiss()
        }

        delegate.fragment.validateAndClockOut(delegate.user, true)
    }

    private fun startLunch() {
        if (dialog != null) {
            dialog.dismiss()
        }

        // Starting lunch is done by stamping the delegate's timelog through the fragment's model.
        delegate.fragment.model.setTimelogTimestamp(delegate.timelog)
    }

    private fun endLunch() {
        if (dialog != null) {
            dialog.dismiss()
        }

        delegate.fragment.model.endLunch(delegate.timelog)
    }

    override fun invoke() {
        return when (kind) {
            0 -> startLunch()
            1 -> endLunch()
            2 -> clockIn()
            3 -> clockOut()
            4 -> startLunch()
            5 -> endLunch()
            6 -> clockIn()
            else -> clockOut()
        }
    }
}
