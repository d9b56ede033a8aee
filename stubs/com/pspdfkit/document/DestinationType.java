// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.document.DestinationType (how a PDF destination shows its page).
package com.pspdfkit.document;

public enum DestinationType {
    FitPage, OriginAndZoom, FitWidth, FitHeight, FitRectangle, FitPageBoundingBox, FitPageBoundingBoxWidth,
    FitPageBoundingBoxHeight
}
