package app.navdrawer

import com.alritor.crewtracksandroid.activities.AlritorActivity

/**
 * ForemanDialogAction's kind 0 (a drawer button with no dialog of its own): closes the drawer,
 * leaving the page as it is. Nothing more of it is known.
 */
class NavDrawerTask {
    fun run(activity: AlritorActivity) {
        activity.hideDrawer()
    }
}
