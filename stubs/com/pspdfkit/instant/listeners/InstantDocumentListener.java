// Stand-in for the PSPDFKit Instant SDK's interface com.pspdfkit.instant.listeners.InstantDocumentListener
// (told how authentication with the Instant server goes).
package com.pspdfkit.instant.listeners;

import com.pspdfkit.instant.document.InstantPdfDocument;
import com.pspdfkit.instant.exceptions.InstantException;

public interface InstantDocumentListener {
    void onAuthenticationFinished(InstantPdfDocument instantPdfDocument, String validJwt);

    void onAuthenticationFailed(InstantPdfDocument instantPdfDocument, InstantException error);
}
