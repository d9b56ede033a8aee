// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.processor.PdfProcessorTask: here only its
// enum of what processing does with annotations.
package com.pspdfkit.document.processor;

public final class PdfProcessorTask {
    public enum AnnotationProcessingMode { KEEP, FLATTEN, DELETE, PRINT }

    private PdfProcessorTask() {}
}
