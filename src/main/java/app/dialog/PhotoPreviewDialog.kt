package app.dialog

import Pa.b1_2
import androidx.appcompat.app.m_2
import ui.dialog.DialogExtensions
import app.ui.SharedState
import o0.V1_2
import o0.p_2
import o0.w_2

class PhotoPreviewDialog(
    val activity: m_2,
    data: List<Any>,
    photoTitles: List<String?> = emptyList(),
    val initialPage: Int,
    val canSwipe: Boolean,
    val isPresendable: Boolean,
    val selectedIndex: Int? = null,
    val onPageSelected: ((Int) -> Unit)? = null,
    val content: Function2<p_2, Int, Unit>? = null
) : DialogExtensions() {

    /**
     * The photos are held as state, so replacing them triggers a recomposition of the preview.
     */
    val photosState = b1_2.a(data)
    val titlesState = b1_2.a(photoTitles)

    /**
     * The restart scope is only registered after ListEntry has finished, so a recompose re-runs
     * this whole method with the offsets and flags it was first given.
     */
    override fun Content(offsetX: Float, offsetY: Float, composer: p_2, changedFlags: Int) {
        val composerImpl = composer as w_2
        // Restart group so this content can recompose on its own
        composerImpl.X(306399333)

        ListEntry.Content(
            photos = V1_2.b(photosState, composerImpl).getValue() as List<Any>,
            initialPage = initialPage,
            canSwipe = canSwipe,
            isPresendable = isPresendable,
            selectedIndex = selectedIndex,
            onClose = PhotoActionHandler(this, 0),
            onPreviewClick = PhotoActionHandler(this, 1),
            onDeleteClick = PhotoActionHandler(this, 2),
            onContentClick = PendingPhotoUpdater(this, 0),
            composer = composerImpl,
            8,
            0
        )

        // Close the restart group and register how to re-run this content
        val scope = composerImpl.v()
        if (scope != null) {
            // Slot 0 is the PhotoPreviewDialog branch of PhotoPreviewContentLambda.
            scope.d = PhotoPreviewContentLambda(this, offsetX, offsetY, changedFlags, 0)
        }
    }

    /**
     * Int.MAX_VALUE asks for all of the available space in each direction.
     */
    override fun getPaddingFor(value: Int): Int = Int.MAX_VALUE

    override fun getContentAngle(value: Int): Int = Int.MAX_VALUE

    override fun onAttach() {
        // SharedState holds just one callback. If another dialog attaches while this one is open,
        // it replaces this callback, and the first onDetach to run clears it for both.
        SharedState.callback = PendingPhotoUpdater(this, 1)
    }

    override fun onDetach() {
        SharedState.callback = null
    }

    override fun getTag(): String = "PhotoPreviewDialog"
}
