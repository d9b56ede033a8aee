// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.PdfBox (the boxes a PDF page defines).
package com.pspdfkit.document;

public enum PdfBox {
    MEDIA_BOX,
    CROP_BOX,
    BLEED_BOX,
    TRIM_BOX,
    ART_BOX
}
