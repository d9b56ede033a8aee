package app.pdf.listeners

import com.alritor.crewtracksandroid.activities.AlritorActivity
import app.deeplink.BundleNavigationAction
import app.deeplink.QueuedAction
import app.dialog.WaitForSyncDialog

/**
 * Handles a [QueuedAction] on [AlritorActivity].
 * kind=0 → waits for the action's group to sync if it has one, otherwise receives the action
 * kind=1 → BundleNavigationAction: setPage(action.titleResId, action.bundle)
 * kind=2 → receives the action
 */
class ActionRunnable(
    private val activity: AlritorActivity,
    private val action: QueuedAction,
    private val kind: Int,
) : Function0<Unit> {
    /**
     * Defaults to kind 0, the wait-for-sync path.
     */
    constructor(action: QueuedAction, activity: AlritorActivity) : this(activity, action, 0)
    override fun invoke() {
        when (kind) {
            0 -> {
                val groupId = action.groupId
                if (groupId != null) {
                    // the action is received once the group has synced
                    WaitForSyncDialog(
                        groupId.toLong(),
                        ActionRunnable(activity, action, 2),
                    ).show(activity)
                } else {
                    activity.handleAction(action)
                }
            }
            1 -> {
                // Throws ClassCastException when the action is not a BundleNavigationAction.
                activity.setPage((action as BundleNavigationAction).titleResId, action.bundle)
            }
            else -> {
                // Every kind other than 0 and 1 receives the action directly.
                activity.handleAction(action)
            }
        }
    }
}
