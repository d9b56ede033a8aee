// Stand-in for the PDF SDK's public com.pspdfkit.ui.PdfUi: what a PDF screen (activity or PdfUiFragment) offers its
// helpers: the shown page and the documents it holds.
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

public interface PdfUi {
    int getPageIndex();

    void setPageIndex(int pageIndex);

    @NonNull
    DocumentCoordinator getDocumentCoordinator();
}
