// Stand-in for the PSPDFKit Instant SDK's com.pspdfkit.instant.listeners.SimpleInstantDocumentListener (an
// InstantDocumentListener that ignores every event; subclasses pick the ones they need).
package com.pspdfkit.instant.listeners;

import com.pspdfkit.instant.document.InstantPdfDocument;
import com.pspdfkit.instant.exceptions.InstantException;

public class SimpleInstantDocumentListener implements InstantDocumentListener {
    @Override public void onAuthenticationFinished(InstantPdfDocument instantPdfDocument, String validJwt) {}

    @Override public void onAuthenticationFailed(InstantPdfDocument instantPdfDocument, InstantException error) {}
}
