// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.document.DocumentSaver (saves an open
// document when it has changes, and reports how saving went).
package com.pspdfkit.internal.document;

import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.utils.PdfLog;

public class DocumentSaver {
    private static final String LOG_TAG = "PSPDF.DocumentSaver";

    private final PdfDocument document;

    public DocumentSaver(PdfDocument document) { this.document = document; }

    /** Saving is only worth it when the document has unsaved changes. */
    public static boolean shouldSave(DocumentSaver saver, DocumentSaveOptions options) {
        return saver.document.hasUnsavedChanges();
    }

    public static void handleSaveResult(DocumentSaver saver, Boolean saved) {
        PdfLog.d(LOG_TAG, saved ? "Document saved." : "Document had nothing to save.");
    }

    public static void handleSaveError(DocumentSaver saver, Throwable error) {
        PdfLog.e(LOG_TAG, error, "Document could not be saved.");
    }
}
