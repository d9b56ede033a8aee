package app.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import com.alritor.crewtracksandroid.models.FileRecord
import compose.compose
import kotlinx.coroutines.flow.MutableStateFlow
import ui.dialog.DialogExtensions
import app.ui.SharedState

class PhotoPreviewDialog(
    val activity: AppCompatActivity,
    data: List<Any>,
    photoTitles: List<String?> = emptyList(),
    val initialPage: Int,
    val canSwipe: Boolean,
    val isPresendable: Boolean,
    val selectedIndex: Int? = null,
    val onPageSelected: ((FileRecord) -> Unit)? = null,
    val content: Function2<Composer, Int, Unit>? = null
) : DialogExtensions() {

    /**
     * The photos are held as state, so replacing them triggers a recomposition of the preview.
     */
    val photosState = MutableStateFlow(data)
    val titlesState = MutableStateFlow(photoTitles)
    val photos get() = photosState
    val titles get() = titlesState

    /** Gives the record that replaces photo [Int] once its edited image at [android.net.Uri] is back; null keeps it. */
    var onPhotoUpdated: ((android.net.Uri, Int) -> FileRecord?)? = null

    /** Opens the downloaded [bitmap] of [photo] in the image editor; nothing happens when the download failed. */
    fun showBitmap(photo: FileRecord, bitmap: android.graphics.Bitmap?) {
        bitmap?.let { app.photo.PhotoCache.openImageEditor(activity, it, photo.id) }
    }

    /** Whether a photo's location can be opened from the preview. */
    var showLocation: Boolean = true

    /** Deletes the photo (and its note link) and takes it out of the preview; closes when none is left. */
    fun removePhoto(record: FileRecord) {
        io.realm.Realm.getDefaultInstance().use { record.removeFromNoteFileRecord(it) }
        photosState.value = photosState.value.filterNot { (it as FileRecord).id == record.id }
        if (photosState.value.isEmpty()) dismiss()
    }

    /**
     * The restart scope is only registered after ListEntry has finished, so a recompose re-runs
     * this whole method with the offsets and flags it was first given.
     */
    @Composable
    override fun layoutContent(maxWidth: Float, maxHeight: Float) = RenderContent(maxWidth, maxHeight, currentComposer, 0)

    fun RenderContent(offsetX: Float, offsetY: Float, composer: Composer, changedFlags: Int) {
        // Restart group so this content can recompose on its own
        composer.startRestartGroup(306399333)

        composer.compose {
            @Suppress("UNCHECKED_CAST")
            GalleryContent(
                photosState.collectAsState().value as List<FileRecord>,
                initialPage,
                canSwipe,
                isPresendable,
                selectedIndex,
                PhotoActionHandler(this, 0),
                PhotoActionHandler(this, 1),
                PhotoActionHandler(this, 2),
                PendingPhotoUpdater(this, 0)
            )
        }

        // Close the restart group and register how to re-run this content
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Slot 0 is the PhotoPreviewDialog branch of PhotoPreviewContentLambda.
            scope.updateScope(PhotoPreviewContentLambda(this, offsetX, offsetY, changedFlags, 0))
        }
    }

    /**
     * Int.MAX_VALUE asks for all of the available space in each direction.
     */
    override fun getPaddingFor(value: Int): Int = Int.MAX_VALUE

    override fun getContentAngle(value: Int): Int = Int.MAX_VALUE

    private var attachedCallback: Any? = null

    override fun onAttach() {
        // SharedState holds just one callback. If another dialog attaches while this one is open,
        // it replaces this callback, and onDetach only clears the callback this dialog registered.
        SharedState.callback = PendingPhotoUpdater(this, 1).also { attachedCallback = it }
    }

    override fun onDetach() {
        if (SharedState.callback === attachedCallback) SharedState.callback = null
        attachedCallback = null
    }

    override fun getTag(): String = "PhotoPreviewDialog"
}
