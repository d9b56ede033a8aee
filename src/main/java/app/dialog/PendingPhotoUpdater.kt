package app.dialog

import app.ui.SharedState

// action 0: close the dialog, otherwise: pick up a pending photo edit
internal class PendingPhotoUpdater(
    private val dialog: PhotoPreviewDialog,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> dialog.dismiss()
            else -> {
                // Status 2: an edited photo is waiting to be picked up
                val status = SharedState.lastErrorCode
                // Any other status is also reset, so stale edit state never lingers.
                if (status == 2) {
                    // Consume the pending edit
                    val uri = if (status == 2) SharedState.pendingUri else null
                    val fileId = if (status == 2) SharedState.selectedId else null
                    // State is cleared before the callback runs, so each edit is consumed at most
                    // once even if the callback fails.
                    SharedState.lastErrorCode = 0
                    SharedState.pendingUri = null
                    SharedState.selectedId = null

                    if (uri == null || fileId == null) return

                    // A null result leaves the list unchanged.
                    val updatedRecord = dialog.onPhotoUpdated?.invoke(uri, fileId)
                    if (updatedRecord != null) {
                        // Replace the record in the photos list and re-display
                        val idx = dialog.photosState.value.indexOfFirst { (it as com.alritor.crewtracksandroid.models.FileRecord).id == fileId }
                        if (idx < 0) return
                        val list = dialog.photosState.value.toMutableList()
                        list[idx] = updatedRecord
                        // Assigns a new list rather than mutating, so observers of the state see
                        // the change.
                        dialog.photosState.value = list
                    }
                } else {
                    // Nothing pending - reset the edit state
                    SharedState.lastErrorCode = 0
                    SharedState.pendingUri = null
                    SharedState.selectedId = null
                }
            }
        }
    }
}
