/*
 * Places each double-page spread in its own screen-high vertical viewport and turns touch gestures
 * into either moves between spreads or panning inside the current zoomed spread. viewportsY holds
 * one Y per array slot, and both slots of a spread share the same value. onDown must run before
 * onScroll and onFling, because it sets canScrollDocumentUp and canScrollDocumentDown from the
 * current spread's vertical offset. Those flags choose between documentScroller and pageScroller.
 * Document scroll is the Y axis only, so the X viewport and X scroll limit are 0. getPageY also
 * shifts spreads above the current one that are taller than the screen.
 */
package com.pspdfkit.internal.views.document.manager.double_page.paginated;

import com.pspdfkit.internal.document.PageIndexConverter;
import com.pspdfkit.internal.utilities.MathUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.LayoutManager;

public class VerticalPaginatedDoublePageLayoutManager extends PaginatedDoublePageLayoutManager {
    private boolean canScrollDocumentDown = false;
    private boolean canScrollDocumentUp = false;
    private final int[] viewportsY;

    public VerticalPaginatedDoublePageLayoutManager(DocumentView documentView, int screenWidth, int screenHeight, float minScaleFactor, float maxScaleFactor, float initialZoomScale, int pageSpacingPx, boolean fitToScreen, boolean doublePageModeOnFirstPage, boolean doublePageModeShowPageGap, PageIndexConverter pageIndexConverter) {
        super(documentView, screenWidth, screenHeight, minScaleFactor, maxScaleFactor, initialZoomScale, pageSpacingPx, fitToScreen, doublePageModeOnFirstPage, doublePageModeShowPageGap, pageIndexConverter);
        int pageCount = this.document.getPageCount();
        this.viewportsY = new int[pageCount];
        if (pageCount > 0) {
            this.viewportsY[0] = 0;
            if (pageCount > 1) {
                int firstIndex = 1;
                if (doublePageModeOnFirstPage) {
                    this.viewportsY[1] = 0;
                    firstIndex = 2;
                }
                for (int i = firstIndex; i < pageCount; i++) {
                    // Each slot sits one screen height plus spacing below the slot two before it.
                    // Example: screen 2000, spacing 10, 4 pages, flag on gives [0, 0, 2010, 2010].
                    this.viewportsY[i] = this.viewportsY[Math.max(i - 2, 0)] + screenHeight + pageSpacingPx;
                }
            }
            // With zero pages, viewportsY stays empty and this call is skipped.
            setNewCurrentPage(this.currentPageIndex);
        }
    }

    @Override
    public int getAdapterIndex(int absoluteX, int absoluteY) {
        // Pick the viewport that contains the vertical center of the screen.
        int centerY = this.screenHeight / 2 + absoluteY;
        // This starting value survives only for an empty array, because the last loop pass always
        // assigns.
        int adapterIndex = this.pageIndexConverter.getAdapterIndexFromPageIndex(this.currentPageIndex);
        int length = this.viewportsY.length;
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                adapterIndex = i;
            } else if (this.viewportsY[i] <= centerY && centerY < this.viewportsY[i + 1]) {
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
        // True when the spread's top is at or below the screen's top edge.
        this.canScrollDocumentUp = this.currentDoublePageViewportOffsetY >= 0;
        // True when the spread's bottom is at or above the screen bottom; no gap is added, because
        // the gap lies between the pages side by side.
        this.canScrollDocumentDown = ((int) (getDoublePageHeightUnscaled(this.currentPageIndex) * this.currentDoublePageZoomScale)) + this.currentDoublePageViewportOffsetY <= this.screenHeight;
        return true;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        if (this.wasZooming) {
            // A fling that ends a zoom gesture is not handled.
            return false;
        }
        if ((this.canScrollDocumentUp && velocityY < 0) || ((this.canScrollDocumentDown && velocityY > 0) || !this.viewportSettled)) {
            // Flings under 2000 change spreads only while the document sits between viewports.
            if (isPageSettled(false) && (Math.abs(velocityY) >= 2000 || !this.viewportSettled)) {
                int realPageCount = this.document.getPageCount();
                // As in the horizontal manager, the start is taken as an adapter index, so it
                // can be used as a viewport index.
                int startingPageIndex = getAdapterIndex(this.onDownX, this.onDownY);
                int startingViewportY = getViewportY(startingPageIndex);
                // Here pageStep is -2, 0 or +2 slots, which is one spread.
                int pageStep = (int) Math.signum(LayoutManager.adaptFlingVelocityForPaginatedScrolling(getDocumentView().getResources().getDisplayMetrics().density, this.documentScroller.getCurrY() - startingViewportY, velocityY)) * 2;
                // The clamped target is reached in 200 ms, moving on Y only.
                this.documentScroller.startScroll(this.dv.getScrollX(), this.dv.getScrollY(), 0, getViewportY(MathUtils.clamp(pageStep + startingPageIndex, 0, realPageCount - 1)) - this.dv.getScrollY(), 200);
                this.dv.postInvalidateOnAnimation();
                return true;
            }
        }
        this.pageScroller.forceFinished(true);
        // Here the gap is added, matching the width the horizontal manager computes.
        int pageWidth = ((int) (getDoublePageWidthUnscaled(this.currentPageIndex) * this.currentDoublePageZoomScale)) + ((int) (isPageSingle(this.currentPageIndex) ? 0.0f : (float) this.pageGapWidthPx));
        int pageHeight = (int) (getDoublePageHeightUnscaled(this.currentPageIndex) * this.currentDoublePageZoomScale);
        // An axis on which the spread fits the screen gets no fling, so panning happens only where
        // content overflows.
        LayoutManager.fling(this.pageScroller, this.currentDoublePageViewportOffsetX, this.currentDoublePageViewportOffsetY, pageWidth < this.screenWidth ? 0 : -velocityX, pageHeight < this.screenHeight ? 0 : -velocityY);
        this.dv.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public boolean onScroll(int deltaX, int deltaY) {
        if ((this.canScrollDocumentUp && deltaY < 0) || ((this.canScrollDocumentDown && deltaY > 0) || !this.viewportSettled)) {
            if (isPageSettled(false)) {
                // A zero-duration scroll applies the drag delta to the document at once.
                this.documentScroller.startScroll(this.dv.getScrollX(), this.dv.getScrollY(), deltaX, deltaY, 0);
                this.dv.postInvalidateOnAnimation();
                return true;
            }
        }
        int pageWidth = ((int) (getDoublePageWidthUnscaled(this.currentPageIndex) * this.currentDoublePageZoomScale)) + ((int) (isPageSingle(this.currentPageIndex) ? 0.0f : (float) this.pageGapWidthPx));
        int pageHeight = (int) (getDoublePageHeightUnscaled(this.currentPageIndex) * this.currentDoublePageZoomScale);
        // The deltas are negated for the page offset and zeroed on any axis that fits the screen.
        this.pageScroller.startScroll(this.currentDoublePageViewportOffsetX, this.currentDoublePageViewportOffsetY, -(pageWidth < this.screenWidth ? 0 : deltaX), -(pageHeight < this.screenHeight ? 0 : deltaY), 0);
        this.dv.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public int getVerticalScrollbarOffset() {
        float zoomScale = this.currentDoublePageZoomScale;
        if (zoomScale < 1.0f) {
            return 0;
        }
        // At zoom 1 the bar tracks the document scroll across spreads, and above zoom 1 it tracks
        // panning within the spread.
        if (zoomScale == 1.0f) {
            return Math.max(this.dv.getScrollY(), 0);
        }
        return -this.currentDoublePageViewportOffsetY;
    }

    @Override
    public int getVerticalScrollbarRange() {
        float zoomScale = this.currentDoublePageZoomScale;
        if (zoomScale < 1.0f) {
            return 0;
        }
        return this.screenHeight + (zoomScale == 1.0f ? getMaxScrollY() : getMaxPageOffsetY() - getMinPageOffsetY());
    }

    @Override
    public int getHorizontalScrollbarOffset() {
        // Horizontal panning exists only when zoomed in, so otherwise the offset is 0.
        if (this.currentDoublePageZoomScale > 1.0f) {
            return -this.currentDoublePageViewportOffsetX;
        }
        return 0;
    }

    @Override
    public int getHorizontalScrollbarRange() {
        return this.screenWidth + (this.currentDoublePageZoomScale > 1.0f ? getMaxPageOffsetX() - getMinPageOffsetX() : 0);
    }

    @Override
    public int getMaxScrollX() {
        return 0;
    }

    @Override
    public int getMaxScrollY() {
        // The last slot holds the largest Y, which bounds the document scroll.
        return getViewportY(this.document.getPageCount() - 1);
    }

    @Override
    public int getViewportX(int pageIndex) {
        return 0;
    }

    @Override
    public int getViewportY(int pageIndex) {
        return this.viewportsY[pageIndex];
    }

    @Override
    public int getPageY(int pageIndex) {
        int pageHeight = getDoublePageHeightUnscaled(pageIndex);
        int pageYOffset = super.getPageY(pageIndex);
        int indexLeft = getLeftPageIndex(this.currentPageIndex);
        // Only spreads before the current spread's left page that are taller than the screen are
        // moved; -1 and spreads that fit keep their offset.
        if (pageIndex >= indexLeft || indexLeft == -1 || pageHeight <= this.screenHeight) {
            return pageYOffset;
        }
        // The spread is moved up by its overflow. Example: a 1500 px spread on a 1000 px screen is
        // drawn 500 px higher.
        return pageYOffset - (pageHeight - this.screenHeight);
    }
}
