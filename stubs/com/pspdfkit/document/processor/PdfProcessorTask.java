// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.processor.PdfProcessorTask (what processing a
// document does: merged pages, recoloured strokes; its enum of what is done with annotations).
package com.pspdfkit.document.processor;

public final class PdfProcessorTask {
    public enum AnnotationProcessingMode { KEEP, FLATTEN, DELETE, PRINT }

    private final com.pspdfkit.document.PdfDocument document;

    private PdfProcessorTask(com.pspdfkit.document.PdfDocument document) { this.document = document; }

    /** A task that writes a processed copy of [document]. */
    public static PdfProcessorTask fromDocument(com.pspdfkit.document.PdfDocument document) {
        if (document == null) throw new IllegalArgumentException("Document may not be null.");
        return new PdfProcessorTask(document);
    }

    public com.pspdfkit.document.PdfDocument getDocument() { return document; }

    private boolean applyRedactions;

    /** Redaction annotations are applied (their content removed) in the output. */
    public PdfProcessorTask applyRedactions() { applyRedactions = true; return this; }

    public boolean isApplyRedactions() { return applyRedactions; }

    /** Draws [page] over page [destinationPageIndex], blended with [blendMode]. */
    public PdfProcessorTask mergePage(PagePdf page, int destinationPageIndex, com.pspdfkit.annotations.BlendMode blendMode) { return this; }

    /** Recolours the strokes of page [pageIndex] to [color]. */
    public PdfProcessorTask changeStrokeColorOnPage(int pageIndex, int color) { return this; }
}
