// Stand-in for the PSPDFKit SDK's internal interface com.pspdfkit.internal.annotations.clipboard.CopyPasteManagerProvider
// (hands out the annotation clipboard of the open document, or null when there is none).
package com.pspdfkit.internal.annotations.clipboard;

public interface CopyPasteManagerProvider {
    CopyPasteManager getCopyPasteManager();
}
