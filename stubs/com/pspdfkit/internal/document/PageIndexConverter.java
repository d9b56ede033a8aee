// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.document.PageIndexConverter
// (maps a document's page indexes to the document view's adapter positions and back). The pages
// are shown in document order, first page first, so both directions are the identity.
package com.pspdfkit.internal.document;

public class PageIndexConverter {
    public int getAdapterIndexFromPageIndex(int pageIndex) {
        return pageIndex;
    }

    public int getPageIndexFromAdapterIndex(int adapterIndex) {
        return adapterIndex;
    }
}
