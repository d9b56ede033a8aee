// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.documentinfo.OnDocumentInfoViewSaveListener
// (told when changes made in the document info view were saved).
package com.pspdfkit.ui.documentinfo;

import com.pspdfkit.document.PdfDocument;

public interface OnDocumentInfoViewSaveListener {
    void onDocumentInfoChangesSaved(PdfDocument document);
}
