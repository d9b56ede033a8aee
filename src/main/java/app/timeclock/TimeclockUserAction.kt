/*
 * Stores a user and a mode so a no-argument callback can later select that user or begin that
 * user's clock-in on the fragment.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

class TimeclockUserAction(
    private val fragment: TimeclockFragment,
    private val user: User,
    private val mode: Int
): Function0<Any?> {
    override fun invoke(): Any? {
        // Mode 0 selects the user and returns null. Mode 1 selects the user and returns the result
        // of refreshState. Any other mode closes the dialogs, clears the selection, starts
        // clock-in for the user and returns Unit.
        return when (mode) {
            0 -> {
                fragment.model.selectUser(user)
                null
            }
            1 -> with(fragment.model) {
                selectUser(user)
                refreshState()
            }
            else -> with(fragment) {
                closeDialogs()
                model.clearSelection()
                startClockIn(user)
                Unit
            }
        }
    }
}
