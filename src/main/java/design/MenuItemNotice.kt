package design

import com.alritor.crewtracksandroid.activities.AlritorActivity

/** Why a context-menu item is disabled; shown when the disabled item is tapped. */
class MenuItemNotice(val messageRes: Int) {
    fun show(activity: AlritorActivity) = activity.showMessage(messageRes)
}
