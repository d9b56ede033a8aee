// Stand-in for the PSPDFKit Instant SDK's interface com.pspdfkit.instant.document.InstantPdfDocument (a PDF
// document kept in sync with an Instant server).
package com.pspdfkit.instant.document;

import com.pspdfkit.document.PdfDocument;

public interface InstantPdfDocument extends PdfDocument {
}
