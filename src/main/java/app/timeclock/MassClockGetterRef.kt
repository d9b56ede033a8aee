package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

/**
 * Function reference adapter that forwards a no-arg call to
 * `TimeclockFragment.getCancelMassClockOutConfirmationMessage()`.
 */
class MassClockGetterRef(
    private val receiver: TimeclockFragment,
) : () -> app.theme.ButtonLabels {
    /**
     * Forwards a no-arg call to the fragment and returns its message string unchanged.
     */
    override fun invoke(): app.theme.ButtonLabels = receiver.getCancelMassClockOutConfirmationMessage()
}
