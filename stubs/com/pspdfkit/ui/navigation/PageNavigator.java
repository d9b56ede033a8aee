// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.navigation.PageNavigator (what moves a
// document view between pages).
package com.pspdfkit.ui.navigation;

public interface PageNavigator {
    int getPageCount();
    int getPageIndex();
    void setPageIndex(int pageIndex);
    /** Begins one navigation step (undone as a whole by navigating back). */
    void beginNavigation();
    void endNavigation();
}
