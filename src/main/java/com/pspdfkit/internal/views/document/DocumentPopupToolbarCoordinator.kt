/*
 * Tracks which popup toolbar is currently on screen and shows, hides or re-shows it in response to
 * scrolling, text-selection handle drags and paste requests. `currentlyShownPopupToolbar` is the
 * shared state: `showPopupToolbar` and `onTextSelectionToolbarRequested` set it, and
 * `dismissActivePopupToolbar` clears it. Scrolling dismisses the current toolbar and cancels any
 * pending re-show. Stopping the scroll subscribes a delayed Observable that calls
 * `showToolbarAfterScroll`. The last reported handle-drag status decides whether a text-selection
 * request actually shows the toolbar.
 */
package com.pspdfkit.internal.views.document

import com.pspdfkit.internal.utilities.safelyDispose
import android.graphics.PointF
import com.pspdfkit.R
import com.pspdfkit.internal.annotations.clipboard.CopyPasteManagerProvider
import com.pspdfkit.internal.specialMode.handler.TextSelectionSpecialModeHandler
import com.pspdfkit.internal.views.page.handler.TextSelectionModeHandler
import com.pspdfkit.internal.views.page.handler.TextSelectionModeHandler.HandleDragStatus
import com.pspdfkit.listeners.OnPreparePopupToolbarListener
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.PopupToolbar
import com.pspdfkit.ui.toolbar.popup.PdfTextSelectionPopupToolbar
import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Handles creation, management and coordination of popup toolbars with the rest of the document
 * view logic.
 */
internal class DocumentPopupToolbarCoordinator(
    private val fragment: PdfFragment,
    private val copyPasteManagerProvider: CopyPasteManagerProvider
) : TextSelectionModeHandler.OnDragStatusChangeListener{

    private var currentlyShownPopupToolbar: PopupToolbar? = null

    /**
     * Listener for client code to customize popup toolbars before they are shown.
     */
    var onPreparePopupToolbarListener: OnPreparePopupToolbarListener? = null

    /**
     * Holds the subscription started when scrolling stops. It is disposed whenever scrolling
     * starts or stops again, so at most one scheduled re-show is kept.
     */
    private var delayedPopupShowing: Disposable? = null

    /**
     * Built once on first use and then reused. Its item-click listener is replaced on every
     * `showPasteToolbar` call, so the listener always uses the latest page index and position.
     */
    private val pasteToolbar: PopupToolbar by lazy {
        createNewToolbar().also {
            it.menuItems = listOf(
                PopupToolbarMenuItem(
                    R.id.pspdf__text_selection_toolbar_item_paste_annotation,
                    R.string.pspdf__paste
                )
            )
        }
    }

    /**
     * Is null when the configuration disables the text-selection popup toolbar; every use goes
     * through `?.let`, so in that case those calls do nothing. The configuration is read only
     * once, on first access.
     */
    private val textSelectionPopupToolbar: PdfTextSelectionPopupToolbar? by lazy {
        if (fragment.configuration.isTextSelectionPopupToolbarEnabled) {
            PdfTextSelectionPopupToolbar(fragment)
        } else {
            null
        }
    }

    /**
     * Stays at a `DRAGGING_*` value until `onDragStatusChanged` reports any other status.
     */
    private var handleDragStatus: TextSelectionModeHandler.HandleDragStatus =
        TextSelectionModeHandler.HandleDragStatus.NO_DRAG

    fun createNewToolbar(): PopupToolbar {
        return PopupToolbar(fragment)
    }

    fun dismissActivePopupToolbar() {
        currentlyShownPopupToolbar?.dismiss()
        currentlyShownPopupToolbar = null
    }

    /**
     * The paste toolbar is forgotten after it is dismissed, so it does not come back after
     * scrolling. Any other toolbar stays recorded so that `showToolbarAfterScroll` can show it
     * again.
     */
    fun onDocumentViewScrolling() {
        delayedPopupShowing.safelyDispose()
        currentlyShownPopupToolbar?.let {
            it.dismiss()
            if (it == pasteToolbar) {
                currentlyShownPopupToolbar = null
            }
        }
    }

    fun onDocumentViewStoppedScrolling() {
        delayedPopupShowing.safelyDispose()
        // The new subscription is stored so that a following scroll or stop can dispose it.
        delayedPopupShowing = Observable.fromAction<Any> { showToolbarAfterScroll(this) }
            .delay(150L, TimeUnit.MILLISECONDS)
            .subscribe()
    }

    /**
     * This updates only the text-selection toolbar and the drag status, never
     * `currentlyShownPopupToolbar`.
     */
    override fun onDragStatusChanged(handleDragStatus: TextSelectionModeHandler.HandleDragStatus) {
        textSelectionPopupToolbar?.let {
            when (handleDragStatus) {
                HandleDragStatus.DRAGGING_LEFT -> {
                    it.dismiss()
                    this.handleDragStatus = HandleDragStatus.DRAGGING_LEFT
                }
                HandleDragStatus.DRAGGING_RIGHT -> {
                    it.dismiss()
                    this.handleDragStatus = HandleDragStatus.DRAGGING_RIGHT
                }
                else -> {
                    it.showForSelectedText()
                    this.handleDragStatus = HandleDragStatus.NO_DRAG
                }
            }
        }
    }

    /**
     * Binds the handler and gives client code a chance to customize the toolbar before any other
     * toolbar is dismissed. While a handle is being dragged, the toolbar is not shown and
     * `currentlyShownPopupToolbar` is not reassigned; once the drag ends, `onDragStatusChanged`
     * shows it.
     */
    fun onTextSelectionToolbarRequested(textSelectionSpecialModeHandler: TextSelectionSpecialModeHandler) {
        textSelectionPopupToolbar?.let { toolbar ->
            toolbar.bindController(textSelectionSpecialModeHandler)
            onPreparePopupToolbarListener?.onPrepareTextSelectionPopupToolbar(toolbar)
            currentlyShownPopupToolbar?.let {
                it.dismiss()
            }
            if (handleDragStatus == HandleDragStatus.NO_DRAG) {
                toolbar.showForSelectedText()
                currentlyShownPopupToolbar = toolbar
            }
        }
    }

    /**
     * Does nothing when there is no copy-paste manager, nothing to paste, or copy-paste is
     * disabled in the configuration.
     */
    fun showPasteToolbar(pageIndex: Int, x: Float, y: Float) {
        copyPasteManagerProvider.getCopyPasteManager()?.let { copyPasteManager ->
            if (copyPasteManager.canPasteAnnotations() && fragment.configuration.isCopyPasteEnabled) {
                pasteToolbar.setOnPopupToolbarItemClickedListener { item ->
                    if (item.id == R.id.pspdf__text_selection_toolbar_item_paste_annotation) {
                        // Checked again at click time, because what can be pasted may change
                        // between showing the toolbar and the click.
                        if (copyPasteManager.canPasteAnnotations()) {
                            // The paste is subscribed with no result or error handler, so its
                            // outcome is not tracked here.
                            copyPasteManager.pasteAnnotationsAsync(pageIndex, PointF(x, y))
                                .subscribe()
                        }
                        pasteToolbar.dismiss()
                    }
                    // Returns true for every item, including ids other than the paste item.
                    true
                }
                showPopupToolbar(pasteToolbar, pageIndex, x, y)
            }
        }
    }

    fun showPopupToolbar(toolbar: PopupToolbar, pageIndex: Int, x: Float, y: Float) {
        // Dismisses the previous toolbar first, so only one recorded toolbar is ever on screen
        // through this path.
        dismissActivePopupToolbar()

        // Shows a new popup.
        toolbar.show(pageIndex, x, y)
        currentlyShownPopupToolbar = toolbar
    }

    companion object {
        /**
         * Text-selection toolbars are placed again for the current selection, while any other
         * toolbar is brought back with `showAgain`. Nothing happens when no toolbar is recorded,
         * for example after a paste toolbar was dismissed by scrolling.
         */
        private fun showToolbarAfterScroll(coordinator: DocumentPopupToolbarCoordinator) {
            // Show the toolbar again if we scrolled.
            val shownToolbar = coordinator.currentlyShownPopupToolbar
            if (shownToolbar != null) {
                if (shownToolbar is PdfTextSelectionPopupToolbar) {
                    shownToolbar.showForSelectedText()
                } else {
                    shownToolbar.showAgain()
                }
            }
        }
    }
}
