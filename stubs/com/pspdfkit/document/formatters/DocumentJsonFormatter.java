// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.formatters.DocumentJsonFormatter (Instant JSON
// import and export). Both work on an opened document, which only a licensed SDK gives.
package com.pspdfkit.document.formatters;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.providers.DataProvider;
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException;
import java.io.OutputStream;

public final class DocumentJsonFormatter {
    private DocumentJsonFormatter() {}

    private static void check(PdfDocument document) {
        if (document == null) throw new IllegalArgumentException("Document may not be null.");
        if (!PSPDFKit.isInitialized()) throw new PSPDFKitNotInitializedException("PSPDFKit is not initialized!");
    }

    public static void importDocumentJson(PdfDocument document, DataProvider dataProvider) {
        check(document);
        throw new UnsupportedOperationException("No PDF renderer is available to import Instant JSON.");
    }

    public static void exportDocumentJson(PdfDocument document, OutputStream outputStream) {
        check(document);
        throw new UnsupportedOperationException("No PDF renderer is available to export Instant JSON.");
    }
}
