package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

/**
 * Function reference adapter that forwards a no-arg call to
 * `TimeclockFragment.getCancelMassClockOutConfirmationMessage2()`.
 */
class MassClockGetterRef(
    private val receiver: TimeclockFragment,
) : () -> String {
    /**
     * Forwards a no-arg call to the fragment and returns its message string unchanged.
     */
    override fun invoke(): String = receiver.getCancelMassClockOutConfirmationMessage2()
}
