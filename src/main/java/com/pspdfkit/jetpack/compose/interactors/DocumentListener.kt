package com.pspdfkit.jetpack.compose.interactors

import android.graphics.PointF
import android.view.MotionEvent
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.document.DocumentSaveOptions
import com.pspdfkit.document.PdfDocument

/**
 * Callback class for listening to document events.
 *
 * This class provides various callbacks to handle different document events.
 *
 * @property onDocumentLoaded Callback invoked when the document is loaded.
 * @property onDocumentLoadFailed Callback invoked when the document fails to load.
 * @property onDocumentSave Callback invoked when the document is being saved.
 * @property onDocumentSaved Callback invoked when the document is successfully saved.
 * @property onDocumentSaveFailed Callback invoked when the document save operation fails.
 * @property onDocumentSaveCancelled Callback invoked when the document save operation is cancelled.
 * @property onPageClick Callback invoked when a page is clicked.
 * @property onDocumentClick Callback invoked when the document is clicked.
 * @property onPageChanged Callback invoked when the current page changes.
 * @property onDocumentZoomed Callback invoked when the document is zoomed.
 * @property onPageUpdated Callback invoked when the page is updated.
 */
public class DocumentListener(
    public val onDocumentLoaded: ((PdfDocument) -> Unit)? = null,
    public val onDocumentLoadFailed: ((Throwable) -> Unit)? = null,
    public val onDocumentSave: ((PdfDocument, DocumentSaveOptions) -> Boolean)? = null,
    public val onDocumentSaved: ((PdfDocument) -> Unit)? = null,
    public val onDocumentSaveFailed: ((PdfDocument, Throwable) -> Unit)? = null,
    public val onDocumentSaveCancelled: ((PdfDocument?) -> Unit)? = null,
    public val onPageClick: ((PdfDocument, Int, MotionEvent?, PointF?, Annotation?) -> Boolean)? = null,
    public val onDocumentClick: (() -> Boolean)? = null,
    public val onPageChanged: ((PdfDocument, Int) -> Unit)? = null,
    public val onDocumentZoomed: ((PdfDocument, Int, Float) -> Unit)? = null,
    public val onPageUpdated: ((PdfDocument, Int) -> Unit)? = null,
)
