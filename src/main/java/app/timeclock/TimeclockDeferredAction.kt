/*
 * Stores the user lists for a mass clock-out so the fragment can run it later as a no-argument
 * callback, choosing between starting the clock-out flow and performing it.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

class TimeclockDeferredAction(
    private val fragment: TimeclockFragment,
    private val initialUsers: List<User>,
    private val usersOnLunch: List<User>,
    private val finishedUsers: List<User>,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        // Mode 0 starts the flow. Every other mode, including 1, performs the clock-out directly
        // with the flag set to true.
        when (mode) {
            0 -> {fragment.startMassClockOut(initialUsers, usersOnLunch, finishedUsers)}
            1 -> {fragment.performMassClockOut(initialUsers, usersOnLunch, true, finishedUsers)}
            else -> {fragment.performMassClockOut(initialUsers, usersOnLunch, true, finishedUsers)}
        }
    }
}
