// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.processor.ComparisonDocument (one side of a
// document comparison: the document, its page and the colour its lines are drawn in).
package com.pspdfkit.document.processor;

import com.pspdfkit.document.DocumentSource;

public final class ComparisonDocument {
    private final DocumentSource documentSource;
    private final int pageIndex;
    private final int lineColor;

    public ComparisonDocument(DocumentSource documentSource, int pageIndex, int lineColor) {
        this.documentSource = documentSource;
        this.pageIndex = pageIndex;
        this.lineColor = lineColor;
    }

    public DocumentSource getDocumentSource() { return documentSource; }
    public int getPageIndex() { return pageIndex; }
    public int getLineColor() { return lineColor; }
}
