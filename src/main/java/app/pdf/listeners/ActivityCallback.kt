/*
 * Serves as the activity's callback, with kind choosing the branch. Kind 0 passes a received
 * Context to the activity's static handler. Any other kind treats the value as a SyncState: it
 * updates the status indicator, runs the initial-sync hook once, and may post a message once all
 * sync work is idle and no session is active.
 */
package app.pdf.listeners

import android.content.Context
import app.sync.SyncState
import com.alritor.crewtracksandroid.activities.AlritorActivity
import session.ActiveSession

class ActivityCallback(
    val activity: AlritorActivity,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val context = value as Context
                AlritorActivity.onContextReceived(activity, context)
            }
            else -> {
                val syncState = value as SyncState
                activity.syncStatusIndicatorController.update(syncState)
                // initialSyncHandled is set after the hook runs, so onInitialSyncFinished fires
                // only on the first update whose isSyncing is false.
                if (!activity.initialSyncHandled && !syncState.isSyncing) {
                    activity.onInitialSyncFinished()
                    activity.initialSyncHandled = true
                }
                // All four sync flags must be false and ActiveSession.current must be null before
                // the current message is considered for replacement.
                if (!syncState.isSyncing && !syncState.isDownloading && !syncState.isUploading &&
                    !syncState.isRefreshing && ActiveSession.current == null
                ) {
                    val messageRes = activity.currentMessageRes
                    // Keep these messages instead of replacing them
                    if (messageRes != 2131952306 && messageRes != 2131952333 &&
                        messageRes != 2131952299 && messageRes != 2131952326
                    ) {
                        activity.showMessage(2131952325)
                    }
                }
            }
        }
        return Unit
    }
}
