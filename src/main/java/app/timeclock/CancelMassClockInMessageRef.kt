package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

/**
 * Function reference adapter that forwards a no-arg call to
 * `TimeclockFragment.getCancelMassClockInConfirmationMessage()`.
 */
class CancelMassClockInMessageRef(
    private val receiver: TimeclockFragment,
) : () -> app.theme.ButtonLabels {
    /**
     * Forwards a no-arg call to the fragment and returns its message string unchanged.
     */
    override fun invoke(): app.theme.ButtonLabels = receiver.getCancelMassClockInConfirmationMessage()
}
