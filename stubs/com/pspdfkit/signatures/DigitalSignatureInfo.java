// Stand-in for the PSPDFKit SDK's com.pspdfkit.signatures.DigitalSignatureInfo (the digital signature of a
// signature form field, in its document).
package com.pspdfkit.signatures;

import com.pspdfkit.document.PdfDocument;

public class DigitalSignatureInfo {
    private final PdfDocument document;

    public DigitalSignatureInfo(PdfDocument document) { this.document = document; }

    /** The document that holds the signature's field. */
    public PdfDocument getDocument() { return document; }
}
