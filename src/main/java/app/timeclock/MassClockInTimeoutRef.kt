package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

/**
 * Function reference adapter that forwards a no-arg call to `TimeclockFragment.onMassClockInTimeout()`.
 */
class MassClockInTimeoutRef(
    private val receiver: TimeclockFragment,
) : () -> Unit {
    /**
     * Invoked with no arguments, for example as a timer callback, and returns nothing; only the
     * fragment's handler runs.
     */
    override fun invoke() { receiver.onMassClockInTimeout() }
}
