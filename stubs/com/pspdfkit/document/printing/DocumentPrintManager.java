// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.printing.DocumentPrintManager (prints documents
// through Android's print framework): only whether printing is offered.
package com.pspdfkit.document.printing;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

public final class DocumentPrintManager {
    private static final DocumentPrintManager INSTANCE = new DocumentPrintManager();

    private DocumentPrintManager() { }

    public static DocumentPrintManager get() { return INSTANCE; }

    /** Printing is offered when the configuration allows it. */
    public boolean isPrintingAvailable(PdfActivityConfiguration configuration) {
        return configuration.printingEnabled;
    }
}
