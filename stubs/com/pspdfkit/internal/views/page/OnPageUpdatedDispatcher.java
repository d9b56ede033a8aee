// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.OnPageUpdatedDispatcher (told
// when a page's content was modified and re-rendered, to pass it on to the page's listeners).
package com.pspdfkit.internal.views.page;

public interface OnPageUpdatedDispatcher {
    void notifyPageUpdated(int pageIndex);
}
