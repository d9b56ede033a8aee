/*
 * Dispatches a dialog button press on tag. Tags 0 to 2 cast fragment to TimeclockCommonFragment
 * and user to User, then confirm, show or start a clock action. Any other tag treats fragment as
 * SettingsFragment and user as a SettingsPage to open. A mismatched fragment or payload therefore
 * fails with ClassCastException when the button is pressed, not at construction.
 */
package app.timeclock

import app.ui.compose.AlritorPageFragment
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.settings.NotificationSettingsPageData
import com.alritor.crewtracksandroid.ui.settings.SettingsPage
import com.alritor.crewtracksandroid.ui.settings.SettingsFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment

class TimeclockDialogAction(val fragment: AlritorPageFragment,
                            val user: Any, val clockIn: Boolean,
                            val tag: Int)
    : Function0<Unit> {

    /**
     * Fixes tag 2, so a press starts clock-in with confirmed set to true, or starts clock-out.
     */
    constructor(clockIn: Boolean, fragment: TimeclockCommonFragment, user: User) : this(fragment, user, clockIn, 2)

    override fun invoke() {
        when (tag) {
            0 -> {
                val f = fragment as TimeclockCommonFragment
                f.confirmClockAction(user as User, clockIn, true)
            }
            1 -> {
                val f = fragment as TimeclockCommonFragment
                f.showClockActionDialog(user as User, clockIn)
            }
            2 -> {
                val f = fragment as TimeclockCommonFragment
                val currentUser = user as User
                if (clockIn) {
                    f.startClockIn(currentUser, confirmed = true)
                } else {
                    f.startClockOut(currentUser)
                }
            }
            else -> {
                val f = fragment as SettingsFragment
                val option = user as SettingsPage
                val pageData = f.getModel().notificationSettingsData.currentValue() as NotificationSettingsPageData?
                // Reload the notification settings when they are missing or still loading
                if (pageData == null || pageData.isLoading) {
                    f.getModel().loadNotificationSettings()
                }
                // The page opens at once even when a reload was just started, with clockIn passed
                // as the second argument.
                f.openPage(option, clockIn)
            }
        }


    }
}
