// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.PdfFragmentViewCoordinator (holds
// the views of a PdfFragment): the document view, once the fragment has made one.
package com.pspdfkit.internal.views;

import com.pspdfkit.internal.views.document.DocumentView;

public class PdfFragmentViewCoordinator {
    private DocumentView documentView;

    /** The fragment's document view, or null before it is made. */
    public DocumentView getDocumentView() {
        return documentView;
    }

    public void setDocumentView(DocumentView documentView) {
        this.documentView = documentView;
    }
}
