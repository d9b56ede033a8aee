package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

/**
 * Function reference adapter that forwards a no-arg call to
 * `TimeclockFragment.onMassClockOutTimeout()`.
 */
class MassClockOutTimeoutRef(
    private val receiver: TimeclockFragment,
) : () -> Unit {
    /**
     * Invoked with no arguments and returns nothing; only the fragment's mass clock-out timeout
     * handler runs.
     */
    override fun invoke() { receiver.onMassClockOutTimeout() }
}
