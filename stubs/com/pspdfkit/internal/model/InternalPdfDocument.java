// Stand-in for the PSPDFKit SDK's internal document type com.pspdfkit.internal.model.InternalPdfDocument
// (a PdfDocument with the SDK's internal operations). No document is ever opened in this build.
package com.pspdfkit.internal.model;

import com.pspdfkit.document.PdfDocument;
import io.reactivex.rxjava3.core.Scheduler;

public interface InternalPdfDocument extends PdfDocument {
    boolean isReadOnly();

    com.pspdfkit.document.metadata.DocumentPdfMetadata getPdfMetadata();

    com.pspdfkit.document.PageBinding getPageBinding();
    void setPageBinding(com.pspdfkit.document.PageBinding pageBinding);

    /** Where the document was opened from. */
    com.pspdfkit.document.DocumentSource getDocumentSource();

    /** The source of an image opened as a document, or null for PDF documents. */
    com.pspdfkit.document.DocumentSource getImageDocumentSource();

    /** The scheduler that serialises metadata work on this document, at [priority]. */
    Scheduler getMetadataScheduler(int priority);

    /** The document in the native engine. */
    com.pspdfkit.internal.jni.NativeDocument getNativeDocument();

    /** The sources the document was opened from (one for each file of a merged document). */
    java.util.List<com.pspdfkit.document.DocumentSource> getDocumentSources();

    com.pspdfkit.javascript.JavaScriptProvider getJavaScriptProvider();
}
