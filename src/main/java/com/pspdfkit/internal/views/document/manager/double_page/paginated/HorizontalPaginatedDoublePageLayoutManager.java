/*
 * Places each double-page spread in its own screen-wide horizontal viewport and turns touch
 * gestures into either moves between spreads or panning inside the current zoomed spread. The
 * constructor fills viewportsX with one X per array slot, and both slots of a spread share the
 * same value. onDown must run before onScroll and onFling, because it sets canScrollDocumentLeft
 * and canScrollDocumentRight from the current spread's offset. Those flags decide whether
 * documentScroller moves the whole document or pageScroller pans inside the spread. Document
 * scroll is the X axis only, so getViewportY and getMaxScrollY are always 0.
 */
package com.pspdfkit.internal.views.document.manager.double_page.paginated;

import com.pspdfkit.internal.document.PageIndexConverter;
import com.pspdfkit.internal.utilities.MathUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.LayoutManager;

public class HorizontalPaginatedDoublePageLayoutManager extends PaginatedDoublePageLayoutManager {
    private boolean canScrollDocumentLeft = false;
    private boolean canScrollDocumentRight = false;
    private final int[] viewportsX;

    public HorizontalPaginatedDoublePageLayoutManager(DocumentView documentView, int screenWidth, int screenHeight, float minScaleFactor, float maxScaleFactor, float initialZoomScale, int pageSpacingPx, boolean fitToScreen, boolean doublePageModeOnFirstPage, boolean doublePageModeShowPageGap, PageIndexConverter pageIndexConverter) {
        super(documentView, screenWidth, screenHeight, minScaleFactor, maxScaleFactor, initialZoomScale, pageSpacingPx, fitToScreen, doublePageModeOnFirstPage, doublePageModeShowPageGap, pageIndexConverter);
        int pageCount = this.document.getPageCount();
        this.viewportsX = new int[pageCount];
        // With no pages, viewportsX stays empty and setNewCurrentPage is not called.
        if (pageCount > 0) {
            this.viewportsX[0] = 0;
            if (pageCount > 1) {
                int firstIndex = 1;
                if (doublePageModeOnFirstPage) {
                    this.viewportsX[1] = 0;
                    firstIndex = 2;
                }
                for (int i = firstIndex; i < pageCount; i++) {
                    // Each slot sits one screen width plus spacing after the slot two before it,
                    // so paired slots share an X. Example: screen 1000, spacing 10, 5 pages, flag
                    // on gives [0, 0, 1010, 1010, 2020]; flag off gives [0, 1010, 1010, 2020,
                    // 2020].
                    this.viewportsX[i] = this.viewportsX[Math.max(i - 2, 0)] + screenWidth + pageSpacingPx;
                }
            }
            setNewCurrentPage(this.currentPageIndex);
        }
    }

    @Override
    public int getAdapterIndex(int absoluteX, int absoluteY) {
        // Pick the viewport that contains the horizontal center of the screen.
        int centerX = this.screenWidth / 2 + absoluteX;
        // This starting value is kept only when viewportsX is empty, because the last loop pass
        // always assigns.
        int adapterIndex = this.pageIndexConverter.getAdapterIndexFromPageIndex(this.currentPageIndex);
        int length = this.viewportsX.length;
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                adapterIndex = i;
            } else if (this.viewportsX[i] <= centerX && centerX < this.viewportsX[i + 1]) {
                adapterIndex = i;
                break;
            }
        }
        return getLeftAdapterIndex(adapterIndex);
    }

    @Override
    public int getPageIndex(int absoluteX, int absoluteY) {
        return getLeftPageIndex(this.pageIndexConverter.getPageIndexFromAdapterIndex(getAdapterIndex(absoluteX, absoluteY)));
    }

    @Override
    public boolean onDown() {
        super.onDown();
        this.pageScroller.forceFinished(true);
        // True when the spread's left edge is at or to the right of the screen's left edge.
        this.canScrollDocumentLeft = this.currentDoublePageViewportOffsetX >= 0;
        // True when the spread's right edge, gap included for two pages, is at or inside the
        // screen. Example: 980 px wide at zoom 1 with a 20 px gap and offset 0 on a 1000 px screen
        // gives 1000 <= 1000.
        this.canScrollDocumentRight = ((int) (getDoublePageWidthUnscaled(this.currentPageIndex) * this.currentDoublePageZoomScale)) + ((int) (isPageSingle(this.currentPageIndex) ? 0.0f : (float) this.pageGapWidthPx)) + this.currentDoublePageViewportOffsetX <= this.screenWidth;
        return true;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        if (this.wasZooming) {
            // A fling that ends a zoom gesture is ignored and reported as not handled.
            return false;
        }
        if ((this.canScrollDocumentLeft && velocityX < 0) || ((this.canScrollDocumentRight && velocityX > 0) || !this.viewportSettled)) {
            // A fast fling at the spread's edge turns the spread. Between two spreads any fling
            // snaps to a spread; the adapted velocity below decides which one.
            if (isPageSettled(false) && (Math.abs(velocityX) >= 2000 || !this.viewportSettled)) {
                int realPageCount = this.document.getPageCount();
                int startingPageIndex = getAdapterIndex(this.onDownX, this.onDownY);
                int startingViewportX = getViewportX(startingPageIndex);
                // The step is -2, 0 or +2 array slots, which is one spread.
                // adaptFlingVelocityForPaginatedScrolling weighs the velocity against how far the
                // document has moved from the starting viewport.
                int pageStep = (int) Math.signum(LayoutManager.adaptFlingVelocityForPaginatedScrolling(getDocumentView().getResources().getDisplayMetrics().density, this.documentScroller.getCurrX() - startingViewportX, velocityX)) * 2;
                // The target slot is clamped to the array, and the document animates there over
                // 200 ms on X only.
                this.documentScroller.startScroll(this.dv.getScrollX(), this.dv.getScrollY(), getViewportX(MathUtils.clamp(pageStep + startingPageIndex, 0, realPageCount - 1)) - this.dv.getScrollX(), 0, 200);
                this.dv.postInvalidateOnAnimation();
                return true;
            }
        }
        this.pageScroller.forceFinished(true);
        int pageWidth = ((int) (getDoublePageWidthUnscaled(this.currentPageIndex) * this.currentDoublePageZoomScale)) + ((int) (isPageSingle(this.currentPageIndex) ? 0.0f : (float) this.pageGapWidthPx));
        int pageHeight = (int) (getDoublePageHeightUnscaled(this.currentPageIndex) * this.currentDoublePageZoomScale);
        // Panning stays inside the spread. An axis on which the spread is smaller than the screen
        // gets zero velocity, and the other axis gets the negated velocity.
        LayoutManager.fling(this.pageScroller, this.currentDoublePageViewportOffsetX, this.currentDoublePageViewportOffsetY, pageWidth < this.screenWidth ? 0 : -velocityX, pageHeight < this.screenHeight ? 0 : -velocityY);
        this.dv.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public boolean onScroll(int deltaX, int deltaY) {
        if ((this.canScrollDocumentLeft && deltaX < 0) || ((this.canScrollDocumentRight && deltaX > 0) || !this.viewportSettled)) {
            if (isPageSettled(false)) {
                // A zero-duration scroll moves the document by exactly the drag delta.
                this.documentScroller.startScroll(this.dv.getScrollX(), this.dv.getScrollY(), deltaX, deltaY, 0);
                this.dv.postInvalidateOnAnimation();
                return true;
            }
        }
        int pageWidth = ((int) (getDoublePageWidthUnscaled(this.currentPageIndex) * this.currentDoublePageZoomScale)) + ((int) (isPageSingle(this.currentPageIndex) ? 0.0f : (float) this.pageGapWidthPx));
        int pageHeight = (int) (getDoublePageHeightUnscaled(this.currentPageIndex) * this.currentDoublePageZoomScale);
        // The deltas are negated to move the spread offset, and an axis on which the spread fits
        // the screen is not panned.
        this.pageScroller.startScroll(this.currentDoublePageViewportOffsetX, this.currentDoublePageViewportOffsetY, -(pageWidth < this.screenWidth ? 0 : deltaX), -(pageHeight < this.screenHeight ? 0 : deltaY), 0);
        this.dv.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public int getVerticalScrollbarOffset() {
        // Only a zoomed-in spread can pan vertically, so at zoom 1 or below the bar has no offset.
        if (this.currentDoublePageZoomScale > 1.0f) {
            return -this.currentDoublePageViewportOffsetY;
        }
        return 0;
    }

    @Override
    public int getVerticalScrollbarRange() {
        return this.screenHeight + (this.currentDoublePageZoomScale > 1.0f ? getMaxPageOffsetY() - getMinPageOffsetY() : 0);
    }

    @Override
    public int getHorizontalScrollbarOffset() {
        float zoomScale = this.currentDoublePageZoomScale;
        if (zoomScale < 1.0f) {
            return 0;
        }
        // At zoom 1 the bar follows the document scroll across spreads; when zoomed in it follows
        // panning within the spread.
        if (zoomScale == 1.0f) {
            return Math.max(this.dv.getScrollX(), 0);
        }
        return -this.currentDoublePageViewportOffsetX;
    }

    @Override
    public int getHorizontalScrollbarRange() {
        float zoomScale = this.currentDoublePageZoomScale;
        if (zoomScale < 1.0f) {
            return 0;
        }
        return this.screenWidth + (zoomScale == 1.0f ? getMaxScrollX() : getMaxPageOffsetX() - getMinPageOffsetX());
    }

    @Override
    public int getMaxScrollX() {
        // The last array slot holds the largest X, so it is the scroll limit.
        return getViewportX(this.document.getPageCount() - 1);
    }

    @Override
    public int getMaxScrollY() {
        return 0;
    }

    @Override
    public int getViewportX(int pageIndex) {
        return this.viewportsX[pageIndex];
    }

    @Override
    public int getViewportY(int pageIndex) {
        return 0;
    }
}
