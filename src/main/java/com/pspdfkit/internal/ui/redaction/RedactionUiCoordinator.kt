/*
 * Declares a redaction UI controller that listens for annotation updates and visible-document
 * changes, binds to a document coordinator, receives loaded documents and reports pending
 * redactions.
 */
package com.pspdfkit.internal.ui.redaction

import com.pspdfkit.annotations.AnnotationProvider
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.ui.DocumentCoordinator

interface RedactionUiCoordinator :
    AnnotationProvider.OnAnnotationUpdatedListener,
    DocumentCoordinator.OnDocumentVisibleListener {
    fun finish()
    fun bindToDocumentCoordinator(documentCoordinator: DocumentCoordinator)
    fun onDocumentLoaded(document: PdfDocument)
    /** Returns whether the document has redactions. */
    fun getHasRedactions(): Boolean
}
