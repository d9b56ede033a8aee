package com.pspdfkit.internal.views.document.manager.single_page.paginated;

import com.pspdfkit.internal.document.PageIndexConverter;
import com.pspdfkit.internal.utilities.MathUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.LayoutManager;

public final class HorizontalPaginatedLayoutManager extends PaginatedLayoutManager {

    private final int[] viewportsX;

    private boolean canScrollDocumentLeft = false;
    private boolean canScrollDocumentRight = false;

    public HorizontalPaginatedLayoutManager(
        final DocumentView documentView,
        final int viewportWidth,
        final int viewportHeight,
        final float minimumZoomScale,
        final float maximumZoomScale,
        final float defaultZoomScale,
        final int spaceBetweenPages,
        final boolean keepFirstAndLastPageCentered,
        final PageIndexConverter pageIndexConverter) {
        super(
            documentView,
            viewportWidth,
            viewportHeight,
            minimumZoomScale,
            maximumZoomScale,
            defaultZoomScale,
            spaceBetweenPages,
            keepFirstAndLastPageCentered,
            pageIndexConverter);

        // One slot per page, spaced a viewport width plus the gap apart. For example, width 1080
        // and gap 20 give 0, 1100, 2200. Index 0 is written unconditionally, so the document must
        // have at least one page.
        viewportsX = new int[document.getPageCount()];
        viewportsX[0] = 0;

        for (int i = 1; i < viewportsX.length; ++i) {
            viewportsX[i] = viewportsX[i - 1] + viewportWidth + spaceBetweenPages;
        }

        // This runs last so that viewportsX is fully filled before the current page is set.
        setNewCurrentPage(currPageIndex);
    }

    @Override
    public int getViewportX(final int pageIndex) {
        return viewportsX[pageIndex];
    }

    @Override
    public int getViewportY(final int pageIndex) {
        return 0;
    }

    @Override
    public int getAdapterIndex(final int contentOffsetX, final int offsetY) {
        // The page index is the one whose viewport contains the horizontal center of the screen.

        final int centerX = screenWidth / 2 + contentOffsetX;
        // This initial value survives only when there are no viewports. Otherwise the last
        // iteration overwrites it.
        int pageIndex = pageIndexConverter.getAdapterIndexFromPageIndex(currPageIndex);
        final int viewportsLength = viewportsX.length;

        for (int i = 0; i < viewportsLength; i++) {
            // The last viewport has no right bound, so any center not matched earlier maps to the
            // last page.
            if (i == viewportsLength - 1) {
                pageIndex = i;
            } else {
                // Each range is half-open and includes the gap after the page. With width 1000 and
                // gap 20, a center at 1010 still maps to page 0, and a center at 1020 maps to page
                // 1.
                if (viewportsX[i] <= centerX && centerX < viewportsX[i + 1]) {
                    return i;
                }
            }
        }

        return pageIndex;
    }

    @Override
    public int getPageIndex(final int contentOffsetX, final int offsetY) {
        return pageIndexConverter.getPageIndexFromAdapterIndex(getAdapterIndex(contentOffsetX, offsetY));
    }

    @Override
    public int getPageX(final int pageIndex) {
        final int adapterIndexFromPageIndex = pageIndexConverter.getAdapterIndexFromPageIndex(pageIndex);
        final int currentAdapterIndex = pageIndexConverter.getAdapterIndexFromPageIndex(currPageIndex);
        int pageX = 0;
        // The width is measured at the default zoom, not currPageScale, so neighbours are laid out
        // as if unzoomed.
        final int pageWidth = (int) (pageSizes.get(pageIndex).width * defaultZoomScale);
        // With no current page (-1), every page takes the right-hand branch. Pages on the right
        // are centered, or left-aligned when wider than the screen.
        if (adapterIndexFromPageIndex < currentAdapterIndex && currPageIndex != -1) {
            // Page is on the left of the current page.
            if (screenWidth > pageWidth) {
                pageX = (screenWidth - pageWidth) / 2;
            } else {
                // A wider page on the left is right-aligned, so its right edge meets the screen
                // edge next to the current page.
                pageX = screenWidth - pageWidth;
            }
        } else {
            // Page is the current page or on its right.
            if (pageIndex == currPageIndex) {
                // Current page.
                pageX = currPageX;
            } else {
                // Page on the right.
                pageX = Math.max((screenWidth - pageWidth) / 2, 0);
            }
        }

        // Convert relative page offset to absolute.
        pageX += getViewportX(adapterIndexFromPageIndex);
        return pageX;
    }

    @Override
    public int getHorizontalScrollbarOffset() {
        // Below scale 1 there is no horizontal scrollbar. At scale 1 the document scroll drives
        // it. Above 1 the offset inside the zoomed page drives it, and currPageX goes negative as
        // the page moves left.
        if (currPageScale < 1.f) {
            return 0;
        } else if (currPageScale == 1.f) {
            return Math.max(dv.getScrollX(), 0);
        } else {
            return -currPageX;
        }
    }

    @Override
    public int getHorizontalScrollbarRange() {
        if (currPageScale < 1.f) {
            return 0;
        } else if (currPageScale == 1.f) {
            // For 3 pages of width 1000 and gap 20, the max scroll is 2040 and the range is 3040.
            return screenWidth + getMaxScrollX();
        } else {
            final int maxPageOffset = getMaxPageOffsetX();
            final int minPageOffset = getMinPageOffsetX();
            return screenWidth + maxPageOffset - minPageOffset;
        }
    }

    @Override
    public int getVerticalScrollbarOffset() {
        if (currPageScale > 1.f) {
            return -currPageY;
        } else {
            return 0;
        }
    }

    @Override
    public int getVerticalScrollbarRange() {
        return screenHeight + ((currPageScale > 1.f) ? getMaxPageOffsetY() - getMinPageOffsetY() : 0);
    }

    @Override
    public int getMaxScrollX() {
        // The document can scroll until the last page's viewport starts at the screen's left edge.
        return getViewportX(document.getPageCount() - 1);
    }

    @Override
    public int getMaxScrollY() {
        return 0;
    }

    @Override
    public boolean onDown() {
        super.onDown();
        pageScroller.forceFinished(true);

        // Remember whether the document itself may be scrolled, based on the page position at touch down.
        canScrollDocumentLeft = currPageX >= 0; // Can scroll document left.
        // Both flags are captured at touch down, so one gesture keeps the same choice between
        // document and page scrolling. The page can hand over to the document once its edge in
        // that direction is on or inside the screen.
        canScrollDocumentRight = (int) (pageSizes.get(currPageIndex).width * currPageScale) + currPageX
            <= screenWidth; // Can scroll document right.
        return true;
    }

    @Override
    public boolean onFling(final int velocityX, final int velocityY) {
        if (wasZooming) {
            return false;
        }
        // A fast fling moves the document between pages. Slower ones pan inside the current page,
        // unless the document is resting between pages, where it is snapped to a page.
        if (((((canScrollDocumentLeft && velocityX < 0) || (canScrollDocumentRight && velocityX > 0))
                    && Math.abs(velocityX) >= 2000)
                || !viewportSettled)
            && isPageSettled(false)) {
            final int pageCount = document.getPageCount();
            // The target is taken from where the fling started, not from the current scroll
            // position.
            final int targetPageAdapterIndex = getAdapterIndex(flingStartX, flingStartY);
            final int targetPageViewportX = getViewportX(targetPageAdapterIndex);
            final int currentScrollDistance = documentScroller.getCurrX() - targetPageViewportX;

            // Adapt the velocity for paginated scrolling.
            final int adaptedVelocityX = LayoutManager.adaptFlingVelocityForPaginatedScrolling(
                getDocumentView().getResources().getDisplayMetrics().density,
                currentScrollDistance,
                velocityX);

            // Determine which viewport we are currently moving towards.
            final int direction = (int) Math.signum(adaptedVelocityX);
            // Always clamp the target page adapter index to [first, last], to prevent
            // "off-the-end" scrolling.
            final int currentTargetPageIndex =
                MathUtils.clamp(targetPageAdapterIndex + direction, 0, pageCount - 1);
            // Retrieve the new viewport we want to fling to.
            final int destinationViewportX = getViewportX(currentTargetPageIndex);
            // And scroll the document there with a fixed duration.
            documentScroller.startScroll(
                dv.getScrollX(),
                dv.getScrollY(),
                destinationViewportX - dv.getScrollX(),
                0,
                200);
        } else {
            pageScroller.forceFinished(true);

            // When page is smaller than viewport, there will be no movement,
            // so just ignore scrolling in this direction.
            final int currPageScaledHeight = (int) (pageSizes.get(currPageIndex).height * currPageScale);
            final int currPageScaledWidth = (int) (pageSizes.get(currPageIndex).width * currPageScale);
            final int yVelocity = currPageScaledHeight < screenHeight ? 0 : velocityY;
            // A page narrower or shorter than the screen gets zero velocity on that axis.
            final int xVelocity = currPageScaledWidth < screenWidth ? 0 : velocityX;

            // Velocities are negated because the page offset moves opposite to the scroll
            // direction.
            LayoutManager.fling(pageScroller, currPageX, currPageY, -xVelocity, -yVelocity);
        }

        dv.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public boolean onScroll(final int distanceX, final int distanceY) {
        // This is the same handover rule as onFling, without the velocity threshold. A duration of
        // 0 applies the scroll at once.
        if (((canScrollDocumentLeft && distanceX < 0) || (canScrollDocumentRight && distanceX > 0) || !viewportSettled)
            && isPageSettled(false)) {
            // Scroll document.
            documentScroller.startScroll(
                dv.getScrollX(),
                dv.getScrollY(),
                distanceX,
                distanceY,
                0);
        } else {
            // When page is smaller than viewport, there will be no movement, so just ignore
            // scrolling in this direction.
            final int currPageScaledHeight = (int) (pageSizes.get(currPageIndex).height * currPageScale);
            final int currPageScaledWidth = (int) (pageSizes.get(currPageIndex).width * currPageScale);
            final int yDistance = currPageScaledHeight < screenHeight ? 0 : distanceY;
            final int xDistance = currPageScaledWidth < screenWidth ? 0 : distanceX;

            // Scroll page.
            pageScroller.startScroll(currPageX, currPageY, -xDistance, -yDistance, 0);
        }

        dv.postInvalidateOnAnimation();
        return true;
    }
}
