// Stand-in for the PSPDFKit SDK's internal document type com.pspdfkit.internal.model.InternalPdfDocument
// (a PdfDocument with the SDK's internal operations). No document is ever opened in this build.
package com.pspdfkit.internal.model;

import com.pspdfkit.document.PdfDocument;
import io.reactivex.rxjava3.core.Scheduler;

public interface InternalPdfDocument extends PdfDocument {
    /** The document's own annotation provider (the project's AnnotationProviderImpl). */
    @Override
    com.pspdfkit.internal.annotations.AnnotationProviderImpl getAnnotationProvider();

    boolean isReadOnly();

    /** The password the document was opened with, or null. */
    String getPassword();

    /** The options the document is saved with by default ([incremental] or a full rewrite). */
    com.pspdfkit.document.DocumentSaveOptions getDefaultDocumentSaveOptions(boolean incremental);

    /** Saves the document with [options]; emits whether anything was written. */
    io.reactivex.rxjava3.core.Single<Boolean> saveAsync(com.pspdfkit.document.DocumentSaveOptions options);

    com.pspdfkit.document.PdfVersion getPdfVersion();

    java.util.EnumSet<com.pspdfkit.document.DocumentPermissions> getPermissions();

    /** Whether outline entries show expanded, collapsed, or as the file says. */
    default com.pspdfkit.document.OutlineElementState getOutlineElementState() {
        return com.pspdfkit.document.OutlineElementState.DEFAULT;
    }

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

    /** A new handle on the engine's annotation store of this document. */
    com.pspdfkit.internal.jni.NativeAnnotationManager createNativeAnnotationManager();

    /** The engine's store of the document's annotation images and files. */
    com.pspdfkit.internal.jni.NativeResourceManager getNativeResourceManager();

    /** The measurement scales and precisions saved in the document. */
    java.util.List<com.pspdfkit.annotations.measurements.MeasurementValueConfiguration> getMeasurementValueConfigurations();

    /** The sources the document was opened from (one for each file of a merged document). */
    java.util.List<com.pspdfkit.document.DocumentSource> getDocumentSources();

    com.pspdfkit.javascript.JavaScriptProvider getJavaScriptProvider();

    /** The rects of the text lines of page [pageIndex]: the stand-in engine lays out no text, so none. */
    default java.util.List<android.graphics.RectF> getPageTextRects(int pageIndex) {
        return java.util.Collections.emptyList();
    }

    /** The rects of the text of page [pageIndex] inside [pdfRect]: none, as above. */
    default java.util.List<android.graphics.RectF> getPageTextRects(int pageIndex, android.graphics.RectF pdfRect,
                                                                     boolean onlyFullWords, boolean markupMode) {
        return java.util.Collections.emptyList();
    }

    /** The text of page [pageIndex]: the stand-in engine reads no text, so empty. */
    default String getPageText(int pageIndex) {
        return "";
    }

    /** The lock that native reads of the document hold. */
    default java.util.concurrent.locks.Lock getDocumentLock() {
        return DocumentLockHolder.LOCK;
    }

    /** Holds the stand-in's one document lock (interfaces keep no fields of their own). */
    final class DocumentLockHolder {
        static final java.util.concurrent.locks.Lock LOCK = new java.util.concurrent.locks.ReentrantLock();
    }

    /** The rect of the text block within [tolerance] of [pdfPoint] on page [pageIndex], or null: no text here. */
    default android.graphics.RectF getPageTextRect(int pageIndex, android.graphics.PointF pdfPoint, int tolerance) {
        return null;
    }

    /** The second unit the document's measurements are also shown in, or null for none. */
    default com.pspdfkit.annotations.measurements.SecondaryMeasurementUnit getSecondaryMeasurementUnit() {
        return null;
    }
}
