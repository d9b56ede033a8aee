// Stand-in for the PSPDFKit SDK's com.pspdfkit.listeners.DocumentListener (told of the viewer's document
// events): the two events that the project's listeners override; each does nothing by default.
package com.pspdfkit.listeners;

import com.pspdfkit.document.PdfDocument;

public interface DocumentListener {
    default void onDocumentLoaded(PdfDocument document) {
    }

    default void onPageChanged(PdfDocument document, int pageIndex) {
    }
}
