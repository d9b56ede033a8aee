/*
 * Handles per-photo callbacks for a PhotoPreviewDialog, with the constructor's action choosing the
 * branch and input carrying either a list index or a FileRecord. One branch opens a cached copy of
 * the photo in the image editor after invalidating its 75x75 cache entry, and otherwise loads the
 * bitmap and shows it in the dialog. Another asks for confirmation before removing a record. Any
 * other action opens the photo's coordinates in Google Maps, or shows a message when it has none.
 */
package app.dialog

import android.graphics.Point
import app.actions.LocationProvider
import app.photo.PhotoCache
import app.ui.SharedState
import com.alritor.crewtracksandroid.models.FileRecord

// action 0: reload a photo's thumbnail, 1: confirm removing a photo, otherwise: show a photo's location
internal class PhotoActionHandler(
    private val dialog: PhotoPreviewDialog,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (action) {
            0 -> {
                // Input must be an Int here, or the cast throws; an index out of range or a
                // non-FileRecord entry just returns.
                val index = input as Int
                val photo = dialog.photosState.value.getOrNull(index) as? FileRecord ?: return
                val photoId = dialog.selectedIndex
                if (photoId != null) {
                    // Try the cached copy first
                    val cachedUri = SharedState.sentinel.uriFor(photoId, photo.id)
                    // A null selectedIndex and a missing cached uri both fall through to the
                    // download below.
                    if (cachedUri != null) {
                        val thumbnailSize = Point(75, 75)
                        PhotoCache.invalidate(cachedUri, thumbnailSize)
                        PhotoCache.openImageEditor(dialog.activity, cachedUri, photo.id)
                        return
                    }
                }
                // Download the image
                photo.getBitmap { loadedBitmap ->
                    dialog.showBitmap(photo, loadedBitmap)
                }
            }
            1 -> {
                val record = input as FileRecord
                val activity = dialog.activity
                val title = activity.getString(2131952964)
                val message = activity.getString(2131952967)
                // The title's string resource also labels the confirm button; removePhoto runs
                // only from that button, while the negative button just closes.
                val confirmDialog = MessageDialogFragment(title, message)
                confirmDialog.setPositiveButton {
                    textRes = 2131952964
                    onClick = { dialog.removePhoto(record) }
                }
                confirmDialog.setNegativeButton {
                    textRes = 2131951768
                }
                confirmDialog.show(activity.supportFragmentManager, "remove_photo")
            }
            else -> {
                val index = input as Int
                // Nothing happens when showLocation is off or the index has no record; a missing
                // title at that index falls back to a fixed string.
                if (dialog.showLocation) {
                    val record = dialog.photosState.value.getOrNull(index) as? FileRecord
                    if (record != null) {
                        val activity = dialog.activity
                        val title = dialog.titlesState.value.getOrNull(index)
                            ?: activity.getString(2131953175)
                        val locationCoordinates = record.getLocationCoordinates()
                        if (locationCoordinates != null) {
                            LocationProvider.openGoogleMaps(activity, locationCoordinates, title)
                        } else {
                            MessageDialogFragment(activity.getString(2131952360), activity.getString(2131952362))
                                .show(activity.supportFragmentManager, "no_location")
                        }
                    }
                }
            }
        }
    }
}
