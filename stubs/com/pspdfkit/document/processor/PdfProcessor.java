// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.processor.PdfProcessor (writes processed copies of
// documents). Processing is licensed work: without an initialised SDK (and it never is here) it throws
// as the SDK does.
package com.pspdfkit.document.processor;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException;

import java.io.File;

public final class PdfProcessor {
    private PdfProcessor() { }

    /** How far processing has come: [current] of [total] pages. */
    public static final class ProcessorProgress {
        private final int current;
        private final int total;

        public ProcessorProgress(int current, int total) {
            this.current = current;
            this.total = total;
        }

        public int getCurrentPage() { return current; }
        public int getTotalPages() { return total; }
    }

    /** Writes the processed document to [outputStream], reporting progress; fails as processDocument does. */
    public static io.reactivex.rxjava3.core.Flowable<ProcessorProgress> processDocumentAsync(PdfProcessorTask task, java.io.OutputStream outputStream) {
        return io.reactivex.rxjava3.core.Flowable.defer(() -> {
            if (!PSPDFKit.isInitialized()) {
                return io.reactivex.rxjava3.core.Flowable.error(new PSPDFKitNotInitializedException("PSPDFKit must be initialized before processing a document."));
            }
            return io.reactivex.rxjava3.core.Flowable.error(new UnsupportedOperationException("No PDF renderer is available to process the document."));
        });
    }

    /** Writes the processed document to [outputFile], blocking until done. */
    public static void processDocument(PdfProcessorTask task, File outputFile) {
        if (!PSPDFKit.isInitialized()) {
            throw new PSPDFKitNotInitializedException("PSPDFKit must be initialized before processing a document.");
        }
        throw new UnsupportedOperationException("No PDF renderer is available to write " + outputFile);
    }
}
