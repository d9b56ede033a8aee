/*
 * Builds the listener bundles used by the Compose document view. Each function takes optional
 * callbacks and passes them, in their declared order, to DocumentListener, AnnotationListener or
 * UiListener. Defaults are no-ops, or fixed Boolean answers where a callback must return a
 * decision, so callers override only what they need.
 */
package com.pspdfkit.jetpack.compose.interactors

import android.graphics.PointF
import android.view.MotionEvent
import androidx.compose.runtime.Composable
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.document.DocumentSaveOptions
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.listeners.scrolling.ScrollState
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController

object DefaultListeners {
    /**
     * Saving is allowed by default, because shouldSaveDocument returns true. Page clicks and
     * shouldHandleEvent return false by default. Arguments are passed by position, so adding or
     * reordering a parameter here must match the DocumentListener constructor's order.
     */
    @Composable
    fun documentListeners(
        onDocumentLoaded: (PdfDocument) -> Unit = {},
        onDocumentLoadFailed: (Throwable) -> Unit = {},
        shouldSaveDocument: (PdfDocument, DocumentSaveOptions) -> Boolean = { _, _ -> true },
        onDocumentSaved: (PdfDocument) -> Unit = {},
        onDocumentSaveFailed: (PdfDocument, Throwable) -> Unit = { _, _ -> },
        onDocumentClosed: (PdfDocument?) -> Unit = {},
        onPageClick: (
            document: PdfDocument,
            pageIndex: Int,
            event: MotionEvent?,
            pagePosition: PointF?,
            clickedAnnotation: Annotation?,
        ) -> Boolean = { _, _, _, _, _ -> false },
        shouldHandleEvent: () -> Boolean = { false },
        onPageChanged: (document: PdfDocument, pageIndex: Int) -> Unit = { _, _ -> },
        onZoomChanged: (document: PdfDocument, pageIndex: Int, zoom: Float) -> Unit = { _, _, _ -> },
        onPageScrolled: (document: PdfDocument, pageIndex: Int) -> Unit = { _, _ -> },
    ) = DocumentListener(onDocumentLoaded, onDocumentLoadFailed, shouldSaveDocument, onDocumentSaved, onDocumentSaveFailed, onDocumentClosed, onPageClick, shouldHandleEvent, onPageChanged, onZoomChanged, onPageScrolled)

    /**
     * shouldSelectAnnotation returns true by default, so every selection is permitted unless a
     * caller supplies a check. The other three callbacks are no-ops.
     */
    @Composable
    fun annotationListeners(
        shouldSelectAnnotation: (AnnotationSelectionController, annotation: Annotation, isMovableWithText: Boolean) -> Boolean =
            { _, _, _ -> true },
        onAnnotationSelected: (annotation: Annotation, isMovableWithText: Boolean) -> Unit = { _, _ -> },
        onAnnotationsSelected: (annotations: List<Annotation>, byUser: Boolean) -> Unit = { _, _ -> },
        onAnnotationDeselected: (annotation: Annotation, reselectionScheduled: Boolean) -> Unit = { _, _ -> },
    ) = AnnotationListener(shouldSelectAnnotation, onAnnotationSelected, onAnnotationsSelected, onAnnotationDeselected)

    /**
     * Both callbacks default to no-ops and are passed by position to UiListener.
     */
    @Composable
    fun uiListeners(
        onVisibilityChanged: (isVisible: Boolean) -> Unit = {},
        onScrollStateChanged: (scrollState: ScrollState) -> Unit = {},
    ) = UiListener(onVisibilityChanged, onScrollStateChanged)
}
