/*
 * Base for layouts that show one page at a time. At construction it turns each document page size
 * into a base on-screen size and stores it in pageSizes by page index. Pages are scaled to the
 * viewport width, or to fit the whole viewport when fitToScreen is set. Subclasses then multiply
 * these base sizes by their own zoom.
 */
package com.pspdfkit.internal.views.document.manager.single_page;

import com.pspdfkit.internal.document.PageIndexConverter;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.LayoutManager;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.List;

public abstract class SinglePageLayoutManager extends LayoutManager {

    /**
     * Chooses the base scale in initPageSizes: whole page inside the viewport when true, viewport
     * width only when false.
     */
    protected boolean fitToScreen;

    /**
     * Base page sizes indexed by page index, already scaled to the viewport but without any user
     * zoom.
     */
    protected List<Size> pageSizes;

    public SinglePageLayoutManager(
            DocumentView documentView,
            int viewportWidth,
            int viewportHeight,
            float zoomScale,
            float defaultZoomScale,
            float maxZoomScale,
            int pageGap,
            boolean fitToScreen,
            PageIndexConverter pageIndexConverter) {
        super(
                documentView,
                viewportWidth,
                viewportHeight,
                zoomScale,
                defaultZoomScale,
                maxZoomScale,
                pageGap,
                pageIndexConverter);

        // Must be assigned before initPageSizes runs, because that method reads it.
        this.fitToScreen = fitToScreen;
        initPageSizes();
    }

    private void initPageSizes() {
        int pageCount = document.getPageCount();
        pageSizes = new ArrayList<>(pageCount);

        for (int i = 0; i < pageCount; i++) {
            Size pageSize = document.getPageSize(i);

            float width = pageSize.width;
            float height = pageSize.height;

            float zoomScale;
            if (fitToScreen) {
                // The smaller ratio keeps both sides inside the viewport. For example, a 1080x1920
                // screen and a 792x612 page give ratios 1.36 and 3.14, so the result is 1080x834.
                zoomScale = Math.min(screenWidth / width, screenHeight / height);
            } else {
                // Width-only fit: a 612x792 page on a 1080-wide screen scales by 1.76 to
                // 1080x1398, which may be taller than the screen.
                zoomScale = screenWidth / width;
            }

            float scaledWidth = width * zoomScale;
            float scaledHeight = height * zoomScale;

            pageSizes.add(new Size(scaledWidth, scaledHeight));
        }
    }

    @Override
    public int getSiblingPageIndex(int index) {
        return -1; // Can't flip directly to the sibling in single page modes.
    }
}
