package app.dialog

import app.sync.Synchronizer

// Dismiss callbacks for the sync status dialog; action 1 also forces a sync
class DismissAction2(private val dialog: SyncStatusDialog?, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> dialog?.dismiss()
            // Sets the forced-sync flag before dismissing, so the request stands even if the dialog is
            // null.
            1 -> {
                Synchronizer.syncForced.set(true)
                dialog?.dismiss()
            }
            else -> dialog?.dismiss()
        }
    }
}
