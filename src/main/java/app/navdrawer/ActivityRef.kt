package app.navdrawer

import android.os.Bundle

/** ForemanDialogAction's kind for the foreman's sign-off (its last branch). */
const val FOREMAN_FRAGMENT = 3

/**
 * What the navigation drawer's rows and buttons call on the screen that shows it
 * (AlritorActivity).
 */
interface ActivityRef {
    /** A page row was tapped: open the page titled [titleRes] with [args]. */
    operator fun invoke(titleRes: Int, args: Bundle?)

    /** The schedule header was tapped: switch between the schedule's pages and the others. */
    fun onScheduleClick(data: NavigationDrawerData)

    /** The schedule header's menu chevron was tapped: show the day's info. */
    fun onScheduleMenuClick()

    /** A foreman/supervisor action button was tapped (kinds of ForemanDialogAction). */
    fun handleForemanDialogAction(kind: Int)
}
