package adapters

import android.view.View
import app.dialog.MessageDialogFragment
import app.dialog.PhotoPreviewDialog

/**
 * A tap on photo [position] of [adapter]'s grid. When the note lets its photos go
 * ([PhotoAdapter.onPhotoSelected] answers true) the user is asked to remove it, and a confirmed
 * removal goes to [PhotoAdapter.onPhotoCleared] and leaves the grid; otherwise the photo opens full
 * screen. [kind] tells the grids apart and does not change the action.
 */
class PhotoClickListener(private val adapter: PhotoAdapter, private val position: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val record = adapter.records.getOrNull(position) ?: return
        val activity = adapter.activity
        if (adapter.onPhotoSelected?.invoke(adapter.note) == true) {
            val confirmDialog = MessageDialogFragment(activity.getString(2131952964), activity.getString(2131952967))
            confirmDialog.setPositiveButton {
                textRes = 2131952964
                onClick = {
                    adapter.records.remove(record)
                    adapter.onPhotoCleared?.invoke(record)
                    adapter.notifyDataSetChanged()
                }
            }
            confirmDialog.setNegativeButton {
                textRes = 2131951768
            }
            confirmDialog.show(activity.supportFragmentManager, "remove_photo")
        } else {
            PhotoPreviewDialog(activity, adapter.records, initialPage = position, canSwipe = false, isPresendable = false).show(activity)
        }
    }
}
