/*
 * Manages the two floating "create text block" buttons that a PDF fragment shows during content
 * editing. Construction wires the button clicks, registers a content-editing mode listener on the
 * document view, and adds the coordinator as a document listener on the fragment. The mode
 * listener shows or hides the button container, and page changes show or hide the second button
 * and move the main one. A click takes one of the currently visible pages and asks the document
 * view's content editing handler to create a text block there. unbind removes both listeners.
 */
package com.pspdfkit.internal.ui.contentediting

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.PSPDFKitViews
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.special_mode.controller.ContentEditingController
import com.pspdfkit.ui.special_mode.manager.ContentEditingManager

internal class ContentEditingFabsCoordinator(
    private val fragment: PdfFragment,
    private val views: PSPDFKitViews,
    private val configuration: PdfConfiguration
) : DocumentListener {

    /**
     * Holds the registered mode listener. Non-null means it is already installed, so install calls
     * are skipped and unbind knows what to remove.
     */
    private var contentEditingListener: ContentEditingManager.OnContentEditingModeChangeListener? =
        null

    /**
     * The document view may not exist yet at construction, and then no mode listener is installed;
     * onDocumentLoaded retries the install.
     */
    init {
        configureButtonClickListeners()
        installContentEditingListener()
        installDocumentListener()
    }

    private fun configureButtonClickListeners() {
        // The main button targets the first visible page, the second button the last one.
        configureButtonClickListener(mainPageButton) { it.first() }
        configureButtonClickListener(secondPageButton) { it.last() }
    }

    private fun configureButtonClickListener(
        button: FloatingActionButton?,
        choosePageIndex: (List<Int>) -> Int,
    ) {
        // A null button is left unwired.
        button?.setOnClickListener { view ->
            handleButtonClick(choosePageIndex, view)
        } ?: return
    }

    private fun handleButtonClick(
        choosePageIndex: (List<Int>) -> Int,
        view: View?
    ) {
        // Stops if there is no document view or no page is visible. With visible pages [3, 4], the
        // main button picks 3 and the second picks 4. With only [5], both pick 5.
        val visible = documentView?.getVisiblePages() ?: return
        if (visible.isEmpty()) return

        val chosenPageIndex = choosePageIndex.invoke(visible)
        // A negative index from the chooser is ignored.
        if (chosenPageIndex < 0) return

        val contentEditingHandler = documentView?.getContentEditingHandler() ?: return
        contentEditingHandler.createTextBlockAndStartEditing(chosenPageIndex)
    }
    //region helpers
    private val document: PdfDocument?
        get() = fragment.document

    /**
     * Resolved through the fragment's internals on every access, so it can be null at one call and
     * present at a later one.
     */
    private val documentView: DocumentView?
        get() = fragment
            .internal
            .viewCoordinator
            .getDocumentView()

    private val mainPageButton: FloatingActionButton?
        get() = views.mainPageCreateTextBlockButton

    private val secondPageButton: FloatingActionButton?
        get() = views.secondPageCreateTextBlockButton

    private val secondPageButtonParent: View?
        get() = secondPageButton?.parent as? View

    private fun installContentEditingListener() {
        if (contentEditingListener != null) return

        // With no document view, nothing is registered and the field stays null, so a later call
        // can succeed.
        documentView?.let { dv ->
            val listener =
                object : ContentEditingManager.OnContentEditingModeChangeListener {
                    override fun onEnterContentEditingMode(controller: ContentEditingController) {
                        // The second button's visibility is set from the visible page count before
                        // the container is shown. Exit uses INVISIBLE, which keeps the container's
                        // layout space.
                        this@ContentEditingFabsCoordinator.updateSecondPageButtonVisibility()
                        views.createTextBlockButtonsContainer?.visibility = View.VISIBLE
                    }

                    override fun onExitContentEditingMode(controller: ContentEditingController) {
                        views.createTextBlockButtonsContainer?.visibility = View.INVISIBLE
                    }
                }
            dv.contentEditingManager.addOnContentEditingModeChangeListener(listener)
            contentEditingListener = listener
        }

    }

    private fun installDocumentListener() {
        fragment.addDocumentListener(this)
    }

    /**
     * Hides the second button's parent with GONE. It also moves the main button to START when the
     * second button is shown and to END when it is hidden, but only if the main button has
     * FrameLayout layout params.
     */
    private fun showSecondPageButton(show: Boolean) {
        secondPageButton ?: return

        secondPageButtonParent?.visibility = if (show) View.VISIBLE else View.GONE
        val mainBtn = mainPageButton
        mainBtn?.let {
            if (it.getLayoutParams() is FrameLayout.LayoutParams) {
                val params = it.getLayoutParams() as FrameLayout.LayoutParams
                params.gravity = if (show) Gravity.START else Gravity.END
                it.setLayoutParams(params)
            }
        }
    }

    private fun updateSecondPageButtonVisibility() {
        // Two or more visible pages (for example a two-page spread) show the second button.
        val visiblePages = documentView?.getVisiblePages() ?: return
        showSecondPageButton(visiblePages.size > 1)
    }
    //endregion

    //region DocumentListener
    override fun onDocumentLoaded(document: PdfDocument) {
        installContentEditingListener()
    }

    override fun onPageChanged(document: PdfDocument, pageIndex: Int) {
        // A negative sibling index hides the second button.
        val siblingIndex = fragment.getSiblingPageIndex(pageIndex)
        showSecondPageButton(siblingIndex >= 0)
    }
    //endregion

    //region Lifecycle
    fun unbind() {
        fragment.removeDocumentListener(this)

        // The mode listener is removed only if the document view can still be reached when unbind
        // runs.
        contentEditingListener?.let {
            documentView?.contentEditingManager
                ?.removeOnContentEditingModeChangeListener(it)
        }
    }
    //endregion


    companion object {
        /** A button's click, as the app's shared ClickHandler calls it. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun a(coordinator: ContentEditingFabsCoordinator, choosePageIndex: Function1<*, *>, view: View?) =
            coordinator.handleButtonClick(choosePageIndex as (List<Int>) -> Int, view)
    }
}
