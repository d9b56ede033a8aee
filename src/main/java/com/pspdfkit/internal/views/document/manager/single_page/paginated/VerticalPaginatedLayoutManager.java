/*
 * Lays out a document's pages vertically, one slot of screen height plus page spacing per page,
 * and precomputes each slot's document Y offset in the constructor. The page under the screen's
 * vertical center is taken as the current page. Scroll and fling gestures either move the whole
 * document between slots through documentScroller, or pan inside the current page through
 * pageScroller. onDown records whether the current page's top or bottom edge is already on screen,
 * and onScroll and onFling read those flags to pick between the two. The document never scrolls
 * horizontally.
 */
package com.pspdfkit.internal.views.document.manager.single_page.paginated;

import com.pspdfkit.internal.document.PageIndexConverter;
import com.pspdfkit.internal.utilities.MathUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.LayoutManager;

public final class VerticalPaginatedLayoutManager extends PaginatedLayoutManager {
    /**
     * Document Y of each page slot; slot i sits at i * (screenHeight + pageSpacing), so with a
     * height of 1000 and spacing of 20 the slots start at 0, 1020 and 2040.
     */
    private final int[] viewportsY;

    /** Whether the document can be scrolled down. */
    private boolean canScrollDocumentDown = false;
    /** Whether the document can be scrolled up. */
    private boolean canScrollDocumentUp;

    public VerticalPaginatedLayoutManager(final DocumentView documentView,
                                          int screenWidth, int screenHeight, float defaultZoomScale, float minimumZoomScale,
                                          float maximumZoomScale, int pageSpacing,
                                          boolean considerPageWidthsForPageScale, PageIndexConverter pageIndexConverter) {
        super(documentView, screenWidth, screenHeight, defaultZoomScale, minimumZoomScale, maximumZoomScale, pageSpacing, considerPageWidthsForPageScale, pageIndexConverter);

        int pageCount = document.getPageCount();
        viewportsY = new int[pageCount];

        // Writing index 0 needs at least one page; an empty document throws here.
        viewportsY[0] = 0;
        for (int i = 1; i < pageCount; ++i) {
            viewportsY[i] = viewportsY[i - 1] + screenHeight + pageSpacing;
        }

        setNewCurrentPage(currPageIndex);
    }

    @Override
    public int getHorizontalScrollbarOffset() {
        // Only above scale 1 does the page pan sideways, and the offset is then the negated page
        // X.
        return currPageScale > 1 ? -currPageX : 0;
    }

    @Override
    public int getHorizontalScrollbarRange() {
        return screenWidth + (currPageScale > 1 ? getMaxPageOffsetX() - getMinPageOffsetX() : 0);
    }

    @Override
    public int getMaxScrollY() {
        return getViewportY(document.getPageCount() - 1);
    }

    @Override
    public int getAdapterIndex(final int x, final int y) {
        return getPageIndex(x, y);
    }

    @Override
    public int getPageIndex(final int x, final int y) {
        // The loop returns the first slot that holds the screen center. If the center lies outside
        // every slot, including above slot 0, the last iteration sets the last page index.
        // Example: y = 1500 and height 1000 give center 2000, which lies in [1020, 2040), so page
        // 1.
        int screenCenterY = y + screenHeight / 2;
        int result = currPageIndex;
        int viewportLength = viewportsY.length;
        for (int i = 0; i < viewportLength; ++i) {
            if (i == viewportLength - 1) {
                result = i;
            } else if (viewportsY[i] <= screenCenterY && screenCenterY < viewportsY[i + 1]) {
                return i;
            }
        }
        return result;
    }

    @Override
    public int getPageY(int pageIndex) {
        int scaledPageHeight = (int)(pageSizes.get(pageIndex).height * defaultZoomScale);

        int baseY = 0;
        // Pages other than the current one use the default zoom. Earlier pages are centered if
        // shorter than the screen, or else bottom-aligned with a negative offset. Later pages are
        // centered or top-aligned, and the current page uses its live currPageY.
        if (pageIndex < currPageIndex && currPageIndex != -1) {
            baseY = screenHeight > scaledPageHeight ? (screenHeight - scaledPageHeight) / 2 : screenHeight - scaledPageHeight;
        } else if (pageIndex == currPageIndex) {
            baseY = currPageY;
        } else if (pageIndex > currPageIndex) {
            int centerOffsetY = (screenHeight - scaledPageHeight) / 2;
            baseY = Math.max(centerOffsetY, 0);
        }

        return getViewportY(pageIndex) + baseY;
    }

    @Override
    public int getVerticalScrollbarOffset() {
        // At scale 1 the scrollbar follows the document scroll, and above it follows the negated
        // page Y.
        if (currPageScale < 1.0f) {
            // If the page fits on screen no scrollbar needed.
            return 0;
        } else if (currPageScale == 1.0f) {
            return Math.max(dv.getScrollY(), 0);
        }
        return -currPageY;
    }

    @Override
    public int getVerticalScrollbarRange() {
        if (currPageScale < 1.0f) {
            // If the page fits on the screen no scrollbar is needed.
            return 0;
        } else if (currPageScale == 1.0f) {
            // At scale 1 the range covers the whole document: one screen plus the start of the
            // last slot.
            return screenHeight + getMaxScrollY();
        }
        return screenHeight + getMaxPageOffsetY() - getMinPageOffsetY();
    }

    @Override
    public int getViewportY(int pageIndex) {
        return viewportsY[pageIndex];
    }

    @Override
    public boolean onDown() {
        super.onDown();
        pageScroller.forceFinished(true);

        // The top edge is at or below the screen top, and the bottom edge is at or above the
        // screen bottom.
        canScrollDocumentUp = currPageY >= 0;

        int scaledHeight = (int) (pageSizes.get(currPageIndex).height * currPageScale);
        canScrollDocumentDown = currPageY + scaledHeight <= screenHeight;

        return true;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        if (wasZooming) {
            return false;
        }

        // A document fling happens when the edge in the gesture's direction is reached or the
        // viewport sits between slots, and the page is settled. It also needs a speed of at least
        // 2000 or an unsettled viewport. The target is one page from the fling's start page in the
        // adapted velocity's direction, clamped to valid pages, and it is reached in 200 ms.
        if (((canScrollDocumentUp && velocityY < 0) || (canScrollDocumentDown && velocityY > 0) || !viewportSettled) && isPageSettled(false) &&
                (Math.abs(velocityY) >= 2000 || !viewportSettled)) {
            int pageCount = document.getPageCount();
            int startPage = getAdapterIndex(flingStartX, flingStartY);
            int viewportPosition = getViewportY(startPage);
            int currentPageY = documentScroller.getCurrY() - viewportPosition;
            float adaptedVelocity = LayoutManager.adaptFlingVelocityForPaginatedScrolling(
                    getDocumentView().getResources().getDisplayMetrics().density, currentPageY, velocityY);
            int direction = (int) Math.signum(adaptedVelocity);
            int newPageIndex = MathUtils.clamp(startPage + direction, 0, pageCount - 1);
            int delta = getViewportY(newPageIndex) - dv.getScrollY();

            documentScroller.startScroll(dv.getScrollX(), dv.getScrollY(), 0, delta, 200);
        } else {
            pageScroller.forceFinished(true);
            int scaledPageHeight = (int) (pageSizes.get(currPageIndex).height * currPageScale);
            int scaledPageWidth = (int) (pageSizes.get(currPageIndex).width * currPageScale);

            // On an axis where the scaled page is smaller than the screen, the velocity is zeroed
            // so the page stays put. Velocities are negated because the page moves opposite to the
            // scroll.
            if (scaledPageHeight < screenHeight) {
                velocityY = 0;
            }

            if (scaledPageWidth < screenWidth) {
                velocityX = 0;
            }

            LayoutManager.fling(pageScroller, currPageX, currPageY, -velocityX, -velocityY);
        }

        dv.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public boolean onScroll(final int distanceX, final int distanceY) {
        if (((canScrollDocumentUp && distanceY < 0) || (canScrollDocumentDown && distanceY > 0) || !viewportSettled) && isPageSettled(false)) {
            // A duration of 0 applies the scroll at once rather than animating it.
            documentScroller.startScroll(dv.getScrollX(), dv.getScrollY(), distanceX, distanceY, 0);
        } else {
            int scaledPageHeight = (int) (pageSizes.get(currPageIndex).height * currPageScale);
            int scaledPageWidth = (int) (pageSizes.get(currPageIndex).width * currPageScale);
            int dy = distanceY;
            int dx = distanceX;
            if (scaledPageHeight < screenHeight) {
                dy = 0;
            }

            if (scaledPageWidth < screenWidth) {
                dx = 0;
            }

            pageScroller.startScroll(currPageX, currPageY, -dx, -dy, 0);
        }

        dv.postInvalidateOnAnimation();

        return true;
    }

    @Override
    public int getMaxScrollX() {
        return 0;
    }

    @Override
    public int getViewportX(int pageIndex) {
        return 0;
    }
}
