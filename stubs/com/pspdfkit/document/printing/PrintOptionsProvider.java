// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.document.printing.PrintOptionsProvider (gives the
// print options for a document about to be printed).
package com.pspdfkit.document.printing;

import com.pspdfkit.document.PdfDocument;

public interface PrintOptionsProvider {
    PrintOptions createPrintOptions(PdfDocument document, int currentPage);
}
