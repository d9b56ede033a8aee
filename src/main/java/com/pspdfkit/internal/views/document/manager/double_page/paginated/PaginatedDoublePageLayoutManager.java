/*
 * Lays out and navigates a paged two-page spread view in which only the current spread can be
 * zoomed and panned. The motion is split between two scrollers: documentScroller moves the
 * DocumentView's scroll between spread viewports, and pageScroller animates
 * currentDoublePageViewportOffsetX/Y, the pan of the spread inside its viewport. Gesture callbacks
 * (onDown, onScaleBegin, onScale, onScaleEnd, onUp, onDoubleTap) change the zoom and offsets.
 * computeScroll steps the scrollers, lays out the current page and its sibling, and re-derives
 * currentPageIndex. The geometry getters use the current zoom only for that displayed pair and
 * defaultZoomScale for every other page.
 */
package com.pspdfkit.internal.views.document.manager.double_page.paginated;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.OverScroller;
import android.widget.Scroller;

import com.pspdfkit.internal.document.PageIndexConverter;
import com.pspdfkit.internal.utilities.DrawingUtils;
import com.pspdfkit.internal.utilities.MathUtils;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.LayoutManager;
import com.pspdfkit.internal.views.document.manager.double_page.DoublePageLayoutManager;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.internal.views.utils.Zoomer;
import com.pspdfkit.utils.Size;

abstract class PaginatedDoublePageLayoutManager extends DoublePageLayoutManager {
    protected final float NON_ZOOMED_SCALE = 1.0f;

    /**
     * Scroll position of the DocumentView captured in onDown at the start of each touch gesture.
     */
    protected int onDownX;
    protected int onDownY;

    /**
     * Set when a pinch begins and cleared on the next touch-down, so it reports whether the
     * current gesture included scaling.
     */
    protected boolean wasZooming;

    /**
     * Pinch focus converted to PDF coordinates at onScaleBegin; onScale compares the focus under
     * the new zoom against it to pan the spread so the same PDF point stays under the fingers.
     */
    private final PointF scaleFocusPdfPoint = new PointF();
    /**
     * Scratch objects reused by onScale and onScaleBegin so no allocation happens per scale event.
     */
    private final PointF tempPoint = new PointF();
    private final Matrix tempMatrix = new Matrix();

    /**
     * Moves the DocumentView's scroll position between spread viewports; computeScroll clamps its
     * output to the maximum scroll range before applying it.
     */
    protected OverScroller documentScroller;
    /**
     * Animates the pan offsets of the current spread inside its viewport; computeScroll copies its
     * position into the two offset fields.
     */
    protected Scroller pageScroller;
    private final Zoomer zoomer;

    /**
     * Page whose spread is currently zoomable; it and its sibling are the pages
     * isPageCurrentlyDisplayed accepts.
     */
    protected int currentPageIndex = 0;
    /**
     * Zoom applied only to the current page and its sibling; all other pages are sized with
     * defaultZoomScale, and switching to another spread resets this to the default.
     */
    protected float currentDoublePageZoomScale;
    /**
     * Screen-space left edge of the current spread relative to its viewport: positive while the
     * spread is narrower than the screen and centered, negative when a zoomed spread is panned;
     * outside a pinch it is bounded by getMinPageOffsetX and getMaxPageOffsetX.
     */
    protected int currentDoublePageViewportOffsetX;
    /**
     * Vertical counterpart, added by getPageY for the displayed pair.
     */
    protected int currentDoublePageViewportOffsetY;

    /**
     * Whether the DocumentView's scroll last matched the current spread's viewport; refreshed in
     * computeScroll and snapToPage, and double taps are ignored while it is false.
     */
    protected boolean viewportSettled = true;

    /**
     * True during a pinch, and after onUp while the Zoomer animation is still running; it disables
     * offset clamping in readCurrPageXYFromScroller.
     */
    private boolean isZooming = false;
    /**
     * Set when a gesture ends so that computeScroll recomputes currentPageIndex from the pan
     * position once zooming has stopped.
     */
    private boolean requestReadingCurrentPage = false;

    public PaginatedDoublePageLayoutManager(
        final DocumentView documentView, final int screenWidth, final int screenHeight,
        final float initialZoomScale, final float minZoomScale, final float maxZoomScale,
        final int pageGapWidthPx, boolean isFirstPageSingle, boolean isLastPageSingle,
        boolean enableSmartZoom, PageIndexConverter pageIndexConverter) {
        super(documentView, screenWidth, screenHeight, initialZoomScale, minZoomScale, maxZoomScale,
            pageGapWidthPx, isFirstPageSingle, isLastPageSingle, enableSmartZoom, pageIndexConverter);

        // Start at the default zoom; the offsets below are computed for page 0 with the initial
        // zoom.
        this.currentDoublePageZoomScale = defaultZoomScale;

        final Context context = documentView.getContext();
        documentScroller = new OverScroller(context);
        pageScroller = new Scroller(context);
        zoomer = new Zoomer(documentView, this);

        // The initial X offset depends on whether page 0 opens a two-page spread or stands alone.
        final int adapterIndex = pageIndexConverter.getAdapterIndexFromPageIndex(currentPageIndex);
        final int leftAdapterIndex = getLeftAdapterIndex(adapterIndex);
        final PagePosition position = getAdapterPagePosition(leftAdapterIndex);

        if (position == PagePosition.LEFT) {
            // The viewport of this page is the left part of the entire spread.
            currentDoublePageViewportOffsetX = (int) Math.max((screenWidth - getDoublePageWidthUnscaled(currentPageIndex) * initialZoomScale - this.pageGapWidthPx) / 2.f, 0);
        } else {
            // The spread is one page wide, so just center it on the screen.
            currentDoublePageViewportOffsetX = Math.max((screenWidth - getPageWidth(currentPageIndex)) / 2, 0);
        }

        // The vertical offset combines the page's centering within the spread height with
        // centering of the spread on the screen when it is shorter; e.g. a 1500 px spread on a
        // 1900 px screen adds 200 px to the page's own inset.
        final int doublePageHeight = (int) (getDoublePageHeightUnscaled(currentPageIndex) * initialZoomScale);
        currentDoublePageViewportOffsetY = (doublePageHeight - getPageHeight(currentPageIndex)) / 2 + Math.max(0, (screenHeight - doublePageHeight) / 2);
    }

    /**
     * Clamps a screen rect to the area of the current spread at the current zoom, extended to at
     * least the screen size. Example: offset −300, unscaled spread width 1000, zoom 2 and screen
     * 1080 give horizontal bounds −300 to 1700; a positive offset is treated as 0.
     */
    private void clampScreenRectToPage(final RectF rect, final int pageIndex) {
        int minX = Math.min(currentDoublePageViewportOffsetX, 0);
        int minY = Math.min(currentDoublePageViewportOffsetY, 0);

        int maxX = (int) Math.max(minX + getDoublePageWidthUnscaled(pageIndex) * currentDoublePageZoomScale, screenWidth);
        int maxY = (int) Math.max(minY + getDoublePageHeightUnscaled(pageIndex) * currentDoublePageZoomScale, screenHeight);

        DrawingUtils.clampScreenRectToRect(rect, new RectF(minX, minY, maxX, maxY));
    }

    /**
     * Picks which page of a zoomed two-page spread holds the screen's horizontal center. The left
     * page's right edge lies at offset + left page width; if that passes screenWidth / 2 the left
     * page wins, else the right. Example: screen 1080, left page 900 px, offset −200 gives 700 >
     * 540, so left; offset −500 gives 400, so right.
     */
    private int getCurrentPageBasedOnCurrentScroll() {
        int leftPageIndex = getLeftPageIndex(currentPageIndex);
        int rightPageIndex = getSiblingPageIndex(leftPageIndex);

        // The 0.01 margin treats zoom values within rounding of the default as unzoomed; at that
        // zoom, or when there is no sibling (index −1), the left page is returned.
        if (rightPageIndex != -1 && currentDoublePageZoomScale > getDefaultZoomScale() + 0.01f) {
            if (currentDoublePageViewportOffsetX > 0) {
                int leftPageWidth = getPageWidth(leftPageIndex);
                if (leftPageWidth + currentDoublePageViewportOffsetX > screenWidth / 2) {
                    return leftPageIndex;
                }
            } else {
                int leftPageWidth = getPageWidth(leftPageIndex);
                if (leftPageWidth > screenWidth / 2 - (currentDoublePageViewportOffsetX)) {
                    return leftPageIndex;
                }
            }
            return rightPageIndex;
        }

        return leftPageIndex;
    }

    @Override
    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    /**
     * Upper bound for currentDoublePageViewportOffsetX: the free space beside the scaled spread
     * and its gap, or 0 once the spread is wider than the screen. Single pages add no gap.
     */
    public int getMaxPageOffsetX() {
        return (int) Math.max(screenWidth - getDoublePageWidthUnscaled(currentPageIndex) * currentDoublePageZoomScale - ((isPageSingle(currentPageIndex)) ? 0 : pageGapWidthPx), 0);
    }

    /**
     * Vertical bounds follow the X ones without a gap term: free space below the spread when it
     * fits, otherwise 0 for the maximum and the negative overflow for the minimum.
     */
    public int getMaxPageOffsetY() {
        return (int) Math.max(screenHeight - getDoublePageHeightUnscaled(currentPageIndex) * currentDoublePageZoomScale, 0);
    }

    /**
     * Lower bound for the X offset: 0 while the spread fits, otherwise the negative overflow; e.g.
     * screen 1080 and a spread 2000 px wide at the current zoom give −920, so the spread can be
     * panned until its right edge meets the screen's.
     */
    public int getMinPageOffsetX() {
        return (int) Math.min(screenWidth - getDoublePageWidthUnscaled(currentPageIndex) * currentDoublePageZoomScale - ((isPageSingle(currentPageIndex)) ? 0 : pageGapWidthPx), 0);
    }

    public int getMinPageOffsetY() {
        return (int) Math.min(screenHeight - getDoublePageHeightUnscaled(currentPageIndex) * currentDoublePageZoomScale, 0);
    }

    @Override
    public int getPageHeight(int pageIndex) {
        // Sizes come from pageSizes scaled by the zoom of the page's spread and truncated to whole
        // pixels.
        return (int) (pageSizes.get(pageIndex).height * (isPageCurrentlyDisplayed(pageIndex) ? currentDoublePageZoomScale : defaultZoomScale));
    }

    @Override
    public int getPageWidth(int pageIndex) {
        return (int) (pageSizes.get(pageIndex).width * (isPageCurrentlyDisplayed(pageIndex) ? currentDoublePageZoomScale : defaultZoomScale));
    }

    /**
     * Left edge of a page in document coordinates: its viewport origin plus an in-viewport offset
     * that depends on where the page sits in its spread.
     */
    @Override
    public int getPageX(int pageIndex) {
        final int adapterIndex = pageIndexConverter.getAdapterIndexFromPageIndex(pageIndex);
        final boolean isCurrentDoublePage = isPageCurrentlyDisplayed(pageIndex);
        final PagePosition position = getAdapterPagePosition(adapterIndex);
        final int pageOffsetX;

        switch (position) {
            case LEFT:
                // Only the displayed spread follows the pan offset; other left pages are centered
                // together with their sibling and the gap at the default zoom.
                if (isCurrentDoublePage) {
                    pageOffsetX = currentDoublePageViewportOffsetX;
                } else {
                    pageOffsetX = (int) Math.max((screenWidth - getDoublePageWidthUnscaled(pageIndex) * defaultZoomScale - pageGapWidthPx) / 2.f, 0);
                }
                break;
            // A right page is placed after its left neighbour: the neighbour's in-viewport X plus
            // its width and the gap, so both move together while panning. This recurses once into
            // the left page.
            case RIGHT:
                final int adapterIndexLeft = adapterIndex - 1;
                final int pageIndexLeft = pageIndexConverter.getPageIndexFromAdapterIndex(adapterIndexLeft);
                pageOffsetX = getPageX(pageIndexLeft) - getViewportX(adapterIndexLeft) + getPageWidth(pageIndexLeft) + pageGapWidthPx;
                break;
            // Single pages are centered at the default zoom unless they belong to the displayed
            // spread.
            default:
                if (isCurrentDoublePage) {
                    pageOffsetX = currentDoublePageViewportOffsetX;
                } else {
                    pageOffsetX = Math.max((screenWidth - getPageWidth(pageIndex)) / 2, 0);
                }
                break;
        }

        return getViewportX(adapterIndex) + pageOffsetX;
    }

    /**
     * Top edge: viewport origin plus the page's vertical centering inside the spread height, plus
     * either the pan offset for the displayed pair or screen centering for other spreads.
     */
    @Override
    public int getPageY(int pageIndex) {
        final int adapterIndex = pageIndexConverter.getAdapterIndexFromPageIndex(pageIndex);
        final int doublePageHeight = (int) (getDoublePageHeightUnscaled(pageIndex) * (isPageCurrentlyDisplayed(pageIndex) ? currentDoublePageZoomScale : defaultZoomScale));
        final int pageOffsetY = (doublePageHeight - getPageHeight(pageIndex)) / 2;

        return getViewportY(adapterIndex) + pageOffsetY + (isPageCurrentlyDisplayed(pageIndex) ? currentDoublePageViewportOffsetY : Math.max(0, (screenHeight - doublePageHeight) / 2));
    }

    @Override
    public Size getUnscaledPageSize(int pageIndex) {
        return pageSizes.get(pageIndex);
    }

    @Override
    public float getZoomScale(int pageIndex) {
        return isPageCurrentlyDisplayed(pageIndex) ? currentDoublePageZoomScale : defaultZoomScale;
    }

    /**
     * A page counts as displayed when it is the current page or that page's sibling; only these
     * two get the current zoom and pan.
     */
    private boolean isPageCurrentlyDisplayed(final int pageIndex) {
        return pageIndex == currentPageIndex || (pageIndex == getSiblingPageIndex(currentPageIndex));
    }

    public boolean isPageSettled(final boolean moveIfNotSettled) {
        return isPageSettled(moveIfNotSettled, true);
    }

    @Override
    public boolean isZooming() {
        return isZooming;
    }

    /**
     * Places the page view at the position and zoomed size from the geometry getters; called after
     * zoom or offset changes so the views follow the current state.
     */
    @Override
    public void layoutChild(final PageLayout view) {
        final int pageIndex = view.getState().getPageIndex();
        final int pageX = getPageX(pageIndex);
        final int pageY = getPageY(pageIndex);

        view.layout(pageX, pageY, pageX + getPageWidth(pageIndex), pageY + getPageHeight(pageIndex));
    }

    /**
     * widthSpec and heightSpec are used as measure-spec modes combined with the zoomed page size;
     * callers here pass MeasureSpec.EXACTLY.
     */
    @Override
    public void measureChild(final PageLayout view, final int widthSpec, final int heightSpec) {
        final int pageIndex = view.getState().getPageIndex();
        final int pageWidth = getPageWidth(pageIndex);
        final int pageHeight = getPageHeight(pageIndex);

        final int computedWidthSpec = View.MeasureSpec.makeMeasureSpec(pageWidth, widthSpec);
        final int computedHeightSpec = View.MeasureSpec.makeMeasureSpec(pageHeight, heightSpec);

        view.measure(computedWidthSpec, computedHeightSpec);
    }

    /**
     * Toggles zoom for the displayed spread; returns false without acting until the document
     * scroll has reached the spread's viewport.
     */
    @Override
    public boolean onDoubleTap(final int x, final int y) {
        if (!viewportSettled)
            return false;

        isTouching = false;
        final int leftPageIndex = currentPageIndex;

        final int rightPageIndex = getSiblingPageIndex(leftPageIndex);
        // At the default zoom a tap on a text block zooms to that block instead of the fixed zoom
        // step, trying the current page first and then its sibling.
        if (currentDoublePageZoomScale == defaultZoomScale) {
            // Check if there is a text block at the current position and jump to the block if it exists.
            if (zoomToTextBlock(leftPageIndex, x, y)) {
                return true;
            }
            // If we didn't find the text block on the left page, try the right page.
            if (rightPageIndex != -1 && zoomToTextBlock(rightPageIndex, x, y)) {
                return true;
            }
        }

        // Zoom back to default: Zoomer.calculateZoomOutPivot derives the pivot from the current
        // scaled spread rect and the unscaled spread centered on the screen. When the spread is
        // taller than the screen, the tap y is used as the vertical pivot.
        if (currentDoublePageZoomScale != defaultZoomScale) {
            final float width = getDoublePageWidthUnscaled(leftPageIndex) + ((isPageSingle(leftPageIndex)) ? 0 : pageGapWidthPx);
            final float height = getDoublePageHeightUnscaled(leftPageIndex);

            final int leftOffset = currentDoublePageViewportOffsetX;
            final int topOffset = currentDoublePageViewportOffsetY;

            final float pageX = (screenWidth - width) / 2.f;
            final float pageY = (screenHeight - height) / 2.f;

            final int startZoomX = Zoomer.calculateZoomOutPivot((int) pageX, (int) (pageX + width), leftOffset, (int) (leftOffset + width * currentDoublePageZoomScale));
            final int startZoomY = Zoomer.calculateZoomOutPivot((int) pageY, (int) (pageY + height), topOffset, (int) (topOffset + height * currentDoublePageZoomScale));

            zoomer.performZoom(startZoomX, height > screenHeight ? (float) y : startZoomY, currentDoublePageZoomScale, defaultZoomScale, 200L);
        } else {
            // Zoom in by 2.5×. If the zoom keeps the pivot fixed, an edge at offset o moves to p −
            // (p − o)·z, which stays at or beyond the screen edge once p ≥ o·z/(z−1). Example:
            // zoom 1 to 2.5 gives factor 2.5/1.5 ≈ 1.67; offset 100 gives 166, so on a 1080 px
            // screen the tap x is clamped to 166..914.
            final float nextZoomLevel = currentDoublePageZoomScale * 2.5f;
            final float maxOverflowFactor = nextZoomLevel / (nextZoomLevel - 1);

            final int calculatedLeftOffsetX = (int) (currentDoublePageViewportOffsetX * maxOverflowFactor);
            final int maxLeftOffsetX = screenWidth - calculatedLeftOffsetX;

            int targetX;
            // If those bounds cross, the margin is too wide for one pivot to meet both edges, so
            // the screen center is used.
            if (calculatedLeftOffsetX >= maxLeftOffsetX) {
                targetX = screenWidth / 2;
            } else {
                targetX = MathUtils.clamp(x, calculatedLeftOffsetX, maxLeftOffsetX);
            }

            final int calculatedTopOffsetY = (int) (currentDoublePageViewportOffsetY * maxOverflowFactor);
            final int maxTopOffsetY = screenHeight - calculatedTopOffsetY;

            int targetY;
            if (calculatedTopOffsetY >= maxTopOffsetY) {
                targetY = screenHeight / 2;
            } else {
                targetY = MathUtils.clamp(y, calculatedTopOffsetY, maxTopOffsetY);
            }

            zoomer.performZoom(targetX, targetY, currentDoublePageZoomScale, nextZoomLevel, 200L);
        }

        return true;
    }

    /**
     * Starts a touch gesture: stops any document scroll or fling so the finger takes over, and
     * records the starting scroll position.
     */
    @Override
    public boolean onDown() {
        wasZooming = false;

        isTouching = true;

        documentScroller.forceFinished(true);

        onDownX = dv.getScrollX();
        onDownY = dv.getScrollY();

        return true;
    }

    /**
     * Applies one pinch step. The zoom is clamped to the min and max scale; an unchanged value
     * returns early so no relayout or pan happens.
     */
    @Override
    public boolean onScale(float factor, float focusX, float focusY) {
        float newZoom = MathUtils.clamp(factor * currentDoublePageZoomScale, minZoomScale, maxZoomScale);
        if (newZoom == currentDoublePageZoomScale) {
            return true;
        }

        currentDoublePageZoomScale = newZoom;

        // The focus is converted to PDF coordinates with the transform of the new layout; its
        // difference from the point captured at onScaleBegin, scaled back to view size, is how far
        // the spread must move to keep that point under the fingers. The y difference is negated
        // to match view direction.
        tempPoint.set(focusX, focusY);
        dv.getPdfToDocumentViewTransformation(currentPageIndex, tempMatrix);
        TransformationUtils.convertViewPointToPdfPoint(tempPoint, tempMatrix);

        int dx = (int) TransformationUtils.transformSize(tempPoint.x - scaleFocusPdfPoint.x, tempMatrix);
        int dy = (int) -TransformationUtils.transformSize(tempPoint.y - scaleFocusPdfPoint.y, tempMatrix);

        // Both pages of the spread are re-measured and laid out at the new zoom.
        PageLayout currentView = dv.getChildWithPageIndex(currentPageIndex);
        if (currentView != null) {
            measureChild(currentView, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
            layoutChild(currentView);
            dv.postInvalidateOnAnimation();
        }

        PageLayout siblingPageView = dv.getChildWithPageIndex(getSiblingPageIndex(currentPageIndex));
        if (siblingPageView != null) {
            measureChild(siblingPageView, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
            layoutChild(siblingPageView);
            dv.postInvalidateOnAnimation();
        }

        // A zero-duration scroll lets the next computeScroll add dx and dy to the offsets,
        // unclamped while zooming.
        pageScroller.startScroll(currentDoublePageViewportOffsetX, currentDoublePageViewportOffsetY, dx, dy, 0);

        return true;
    }

    /**
     * A pinch is accepted only when the document scroll already sits on the spread's viewport; the
     * return value reports this, and the focus is stored in PDF coordinates for onScale.
     */
    @Override
    public boolean onScaleBegin(float scaleFactor, float focusX, float focusY) {
        wasZooming = true;
        int adapterIndex = pageIndexConverter.getAdapterIndexFromPageIndex(currentPageIndex);
        int leftAdapterIndex = getLeftAdapterIndex(adapterIndex);
        isZooming = isViewportSettled(leftAdapterIndex, false);

        scaleFocusPdfPoint.set(focusX, focusY);
        dv.getPdfToDocumentViewTransformation(currentPageIndex, tempMatrix);
        TransformationUtils.convertViewPointToPdfPoint(scaleFocusPdfPoint, tempMatrix);
        return isZooming;
    }

    /**
     * Ends the pinch and asks computeScroll to reselect the current page; the posted snap then
     * re-centers or clamps the spread.
     */
    @Override
    public void onScaleEnd(float factor) {
        isZooming = false;
        requestReadingCurrentPage = true;
        postSnapToPage();
    }

    /**
     * Only acts when settling is requested; isZooming stays true while the Zoomer animation is
     * still running, so offsets are not clamped mid-animation.
     */
    @Override
    public void onUp(boolean moveIfNotSettled) {
        if (moveIfNotSettled) {
            isZooming = !zoomer.isFinished();
            isTouching = false;
            requestReadingCurrentPage = true;
            postSnapToPage();
        }
    }

    /**
     * Pans the spread offsets by half the screen minus the given offset; e.g. screen width 1080
     * and offsetX 300 move the X offset by 240 over the given duration.
     */
    @Override
    public void scrollBy(int offsetX, int offsetY, int duration) {
        pageScroller.startScroll(currentDoublePageViewportOffsetX, currentDoublePageViewportOffsetY, screenWidth / 2 + -offsetX, screenHeight / 2 + -offsetY, duration);
        dv.postInvalidateOnAnimation();
    }

    /**
     * Converts the PDF rect to page-view coordinates and does nothing if it is already fully
     * visible on a displayed page, unless forced.
     */
    @Override
    public void scrollTo(final RectF screenRect, final int pageIndex, final long duration, final boolean forceZoom) {
        RectF zoomTarget = new RectF(screenRect);
        TransformationUtils.convertPdfRectToViewRect(zoomTarget, getPdfToPageLayoutTransformation(pageIndex, null));
        RectF visibleRect = getVisiblePageRect(pageIndex);

        if (!forceZoom && isPageCurrentlyDisplayed(pageIndex) && visibleRect.contains(zoomTarget)) {
            return;
        }

        // The new zoom is the smallest of the current zoom and the zooms that make the target fit
        // the visible rect, so before clamping it does not exceed the current zoom; it is then
        // kept at or above the default. Example: zoom 2, visible width 500, target width 1000
        // gives 1.0.
        float zoomY = visibleRect.height() / zoomTarget.height();
        float zoomX = visibleRect.width() / zoomTarget.width();
        float zoom = getZoomScale(pageIndex);
        float minZoom = Math.min(zoom, Math.min(zoomX * zoom, zoomY * zoom));
        minZoom = MathUtils.clamp(minZoom, Math.max(getMinZoomScale(), getDefaultZoomScale()), getMaxZoomScale());

        // zoomTo takes PDF coordinates, so the PDF rect's center is passed; the 100 ms delay
        // applies only if the page must be switched first.
        zoomTo((int) screenRect.centerX(), (int) screenRect.centerY(), pageIndex, minZoom, duration, 100);
    }

    /**
     * Steps both scrollers and returns true while motion is in progress. Document scroll takes
     * precedence: while documentScroller runs, the offsets are left alone.
     */
    @Override
    public boolean computeScroll() {
        // During a touch outside a pinch, or after a gesture end requested it, the current page is
        // re-derived from the pan position.
        if (!isZooming || requestReadingCurrentPage) {
            if (isTouching) {
                requestReadingCurrentPage = false;
                currentPageIndex = getCurrentPageBasedOnCurrentScroll();
            }
        }

        // Scroll positions are clamped to the document range before applying, and the DocumentView
        // is told the page at the new position via notifyIfPageChanged.
        if (documentScroller.computeScrollOffset()) {
            final int scrollX = MathUtils.clamp(documentScroller.getCurrX(), 0, getMaxScrollX());
            final int scrollY = MathUtils.clamp(documentScroller.getCurrY(), 0, getMaxScrollY());
            dv.scrollTo(scrollX, scrollY);

            int pageIndex = getPageIndex(scrollX, scrollY);
            dv.notifyIfPageChanged(pageIndex);
            return true;
        } else {
            // Once the document scroll has stopped on a viewport that shows neither the current
            // page nor its sibling, that spread becomes current, which resets zoom and offsets.
            int pageIndex = getPageIndex(dv.getScrollX(), dv.getScrollY());
            int leftIndex = getLeftAdapterIndex(pageIndexConverter.getAdapterIndexFromPageIndex(pageIndex));
            int rightPageIndex = getSiblingPageIndex(pageIndex);
            boolean isCurrentCenterPage = currentPageIndex == pageIndex;
            boolean isCurrentDoublePage = (currentPageIndex == rightPageIndex) && (rightPageIndex != -1);
            // The assignment inside the condition refreshes viewportSettled on every call where
            // the document scroller is idle.
            if ((viewportSettled = isViewportSettled(leftIndex, false)) && !isCurrentCenterPage && !isCurrentDoublePage) {
                setNewCurrentPage(pageIndex);
                dv.notifyIfZoomed();
                dv.postInvalidateOnAnimation();
                return false;
            }

            dv.notifyIfZoomed();

            // Offsets follow pageScroller only once the viewport is settled; both pages of the
            // spread are laid out again on each step.
            if (pageScroller.computeScrollOffset() && viewportSettled) {
                readCurrPageXYFromScroller();
                PageLayout currentView = dv.getChildWithPageIndex(currentPageIndex);
                if (currentView != null) {
                    layoutChild(currentView);
                }
                currentView = dv.getChildWithPageIndex(getSiblingPageIndex(currentPageIndex));
                if (currentView != null) {
                    layoutChild(currentView);
                }
                return true;
            } else {
                // After scrolling ends, a pending request from onUp or onScaleEnd updates the
                // current page once pinch zoom is over.
                if (!isZooming && requestReadingCurrentPage) {
                    requestReadingCurrentPage = false;
                    currentPageIndex = getCurrentPageBasedOnCurrentScroll();
                }

                return false;
            }
        }
    }

    /**
     * While zooming, the scroller position is taken as is, so a pinch can push the spread past its
     * bounds; otherwise it is clamped to the min and max offsets.
     */
    private void readCurrPageXYFromScroller() {
        if (isZooming) {
            currentDoublePageViewportOffsetX = pageScroller.getCurrX();
            currentDoublePageViewportOffsetY = pageScroller.getCurrY();
        } else {
            currentDoublePageViewportOffsetX = MathUtils.clamp(pageScroller.getCurrX(), getMinPageOffsetX(), getMaxPageOffsetX());
            currentDoublePageViewportOffsetY = MathUtils.clamp(pageScroller.getCurrY(), getMinPageOffsetY(), getMaxPageOffsetY());
        }
    }

    /**
     * Jumps of more than four pages are made without animation; e.g. page 3 to 7 animates, 3 to 8
     * does not.
     */
    @Override
    public void setPage(int pageIndex) {
        setPage(pageIndex, Math.abs(pageIndex - currentPageIndex) <= 4);
    }

    /**
     * Stored as pending so a later call can supersede it; the page is set without animation and
     * the zoom is restored in a callback posted for after scrolling.
     */
    @Override
    public void setViewState(final LayoutManager.ViewState viewState) {
        pendingViewStateForRestore = viewState;

        setPage(viewState.currentPageIndex, false);

        postOnScroll(() -> {
            // Zoom to the saved viewport only when the zoom is different from the default.
            if (viewState.currentZoom != defaultZoomScale) {
                // The center of the saved visible PDF rect is converted to view coordinates and a
                // screen-sized rect divided by the saved zoom is built around it; e.g. a 1080×1920
                // screen at zoom 2 gives a 540×960 rect, snapped to the spread and zoomed to with
                // no animation.
                PointF center = DrawingUtils.getRectCenter(viewState.visiblePdfRect);

                TransformationUtils.convertPdfPointToViewPoint(center, getPdfToPageLayoutTransformation(viewState.currentPageIndex, null));
                float zoomScreenWidth = screenWidth / viewState.currentZoom;
                float zoomScreenHeight = screenHeight / viewState.currentZoom;

                RectF rect = new RectF(center.x - (int) (zoomScreenWidth / 2), center.y - (int) (zoomScreenHeight / 2),
                    center.x + (int) (zoomScreenWidth / 2), center.y + (int) (zoomScreenHeight / 2));
                rect = snapRectToPage(rect);

                zoomToScreenRect(rect, 0);
            }

            // If there is no other view state, reset and notify.
            if (pendingViewStateForRestore == viewState) {
                pendingViewStateForRestore = null;
                dv.onViewStateRestored(viewState);
            }
        });
    }

    /**
     * Zooms so the given rect, in page coordinates, fills the screen width. The page's position
     * within its viewport, minus the gap for a right page, moves the rect to screen coordinates
     * for the pivot.
     */
    @Override
    public void smartZoom(final RectF rect, final int pageIndex, final long duration) {
        final int smartZoomAdapterIndex = pageIndexConverter.getAdapterIndexFromPageIndex(pageIndex);
        final PagePosition position = getAdapterPagePosition(smartZoomAdapterIndex);

        boolean isRight = position == PagePosition.RIGHT;

        final int x = getPageX(pageIndex) - getViewportX(smartZoomAdapterIndex) - (isRight ? pageGapWidthPx : 0);
        final int y = getPageY(pageIndex) - getViewportY(smartZoomAdapterIndex);

        final int startZoomX = Zoomer.calculateZoomOutPivot((int) rect.left + x, (int) rect.right + x, 0, screenWidth);
        final int startZoomY = Zoomer.calculateZoomOutPivot((int) rect.top + y, (int) rect.bottom + y, 0, screenHeight);

        // Example: zoom 1, screen width 1080 and a 360 px wide block give a target zoom of 3; on a
        // right page the pivot x moves by the gap divided by that zoom.
        float destZoom = (currentDoublePageZoomScale * screenWidth) / rect.width();
        zoomer.performZoom(startZoomX + ((isRight) ? pageGapWidthPx / destZoom : 0.f), startZoomY, currentDoublePageZoomScale, destZoom, duration);
    }

    /**
     * Shifts a rect, without resizing it, so it lies within the current spread at the current
     * zoom, measured from the spread's origin. If the spread is smaller than the rect on an axis,
     * the rect is centered on the spread instead.
     */
    @Override
    public RectF snapRectToPage(final RectF zoomRect) {
        RectF zoomRectSnapped = new RectF(zoomRect);

        int pageIndex = getCurrentPageIndex();
        int docPageHeight = (int) (getDoublePageHeightUnscaled(pageIndex) * currentDoublePageZoomScale);
        int docPageWidth = (int) (getDoublePageWidthUnscaled(pageIndex) * currentDoublePageZoomScale);

        float dy, dx;
        // Example: a spread 400 px high and a 600 px rect with top 100 give dy −200, so the rect
        // spans −100 to 500 around the spread.
        if (docPageHeight < zoomRect.height()) {
            dy = -(zoomRectSnapped.top + (int) (zoomRect.height() - docPageHeight) / 2);
        } else {
            // Otherwise the rect is pulled back inside: a spread 500 px high and a rect from 100
            // to 600 give dy −100, placing it at 0 to 500; a rect already inside stays put, and a
            // negative top is moved down to 0.
            dy = -Math.min(zoomRectSnapped.top, Math.max(zoomRect.bottom - docPageHeight, 0));
        }

        if (docPageWidth < zoomRect.width()) {
            dx = -(zoomRectSnapped.left + (int) (zoomRect.width() - docPageWidth) / 2);
        } else {
            dx = -Math.min(zoomRectSnapped.left, Math.max(zoomRect.right - docPageWidth, 0));
        }

        zoomRectSnapped.top += dy;
        zoomRectSnapped.bottom += dy;

        zoomRectSnapped.left += dx;
        zoomRectSnapped.right += dx;

        return zoomRectSnapped;
    }

    @Override
    public void snapToPage() {
        snapToPage(true);
    }

    /**
     * Multiplies the spread's current zoom by the factor; e.g. 1.5 and 2 give 3.
     */
    @Override
    public void zoomBy(int x, int y, int pageIndex, float zoom, long delay) {
        zoomTo(x, y, pageIndex, currentDoublePageZoomScale * zoom, delay);
    }

    /**
     * x and y are PDF coordinates on the given page. A page outside the displayed pair is switched
     * to first, keeping the delay so the new layout is in place; a displayed page zooms without
     * delay.
     */
    @Override
    public void zoomTo(final int x, final int y, final int pageIndex, final float newZoom, final long duration, long delay) {
        if (!isPageCurrentlyDisplayed(pageIndex)) {
            setPage(pageIndex, false);
        } else {
            delay = 0;
        }

        dv.postDelayed(() -> {
            PointF pdfPoint = new PointF(x, y);
            TransformationUtils.convertPdfPointToViewPoint(pdfPoint, getPdfToPageLayoutTransformation(pageIndex, null));

            // The target rect is the screen size divided by the change in zoom; e.g. going from
            // zoom 1 to 2 on a 1080×1920 screen gives a 540×960 rect centered on the point.
            float expectedZoomFactor = newZoom / currentDoublePageZoomScale;
            float zoomScreenWidth = screenWidth / expectedZoomFactor;
            float zoomScreenHeight = screenHeight / expectedZoomFactor;

            RectF rect = new RectF(pdfPoint.x - (int) (zoomScreenWidth / 2), pdfPoint.y - (int) (zoomScreenHeight / 2),
                pdfPoint.x + (int) (zoomScreenWidth / 2), pdfPoint.y + (int) (zoomScreenHeight / 2));

            zoomToPageRect(rect, pageIndex, duration);
        }, delay);
    }

    /**
     * Both entries share zoomToPageRectImpl: this one targets the given page and clamps the rect
     * to the spread, while zoomToScreenRect uses the current page without clamping.
     */
    @Override
    public void zoomToPageRect(final RectF screenRect, final int pageIndex, final long duration) {
        zoomToPageRectImpl(screenRect, pageIndex, duration, true);
    }

    @Override
    public void zoomToScreenRect(final RectF screenRect, final long duration) {
        zoomToPageRectImpl(screenRect, currentPageIndex, duration, false);
    }

    /**
     * Moves the rect from page-local to viewport-relative screen coordinates by adding the page's
     * in-viewport position, then animates the zoom so the whole screen maps onto it. The caller's
     * rect is modified in place.
     */
    private void zoomToPageRectImpl(final RectF screenRect, final int pageIndex, final long duration, final boolean snapToPage) {
        final int smartZoomAdapterIndex = pageIndexConverter.getAdapterIndexFromPageIndex(pageIndex);

        final RectF screen = new RectF(0, 0, screenWidth, screenHeight);

        final int x = getPageX(pageIndex) - getViewportX(smartZoomAdapterIndex);
        final int y = getPageY(pageIndex) - getViewportY(smartZoomAdapterIndex);

        screenRect.left += x;
        screenRect.right += x;
        screenRect.top += y;
        screenRect.bottom += y;

        if (snapToPage) {
            clampScreenRectToPage(screenRect, pageIndex);
        }

        zoomer.performZoom(screen, screenRect, currentDoublePageZoomScale, duration);
    }

    /**
     * Converts the tap to page-local coordinates from the document scroll and page position, and
     * smart-zooms to the text block there if the page view exists and has one.
     */
    private boolean zoomToTextBlock(final int pageIndex, final int x, final int y) {
        final PageLayout pageView = dv.getChildWithPageIndex(pageIndex);

        if (pageView == null) {
            return false;
        }

        final int pageX = getPageX(pageIndex);
        final int pageY = getPageY(pageIndex);
        final int scrollX = dv.getScrollX();
        final int scrollY = dv.getScrollY();

        final RectF documentTextBlock = pageView.getPageTextBlock(scrollX + x - pageX, scrollY + y - pageY);

        if (documentTextBlock != null) {
            smartZoom(documentTextBlock, pageIndex, 200);
            return true;
        }

        return false;
    }

    /**
     * Checks whether the spread's pan offsets are at rest, starting a pageScroller animation
     * toward the rest position when asked. On an axis where the scaled spread fits the screen it
     * must be centered; on a larger axis the current offset is accepted. Example: a spread 800 px
     * wide on a 1080 px screen must sit at X offset 140.
     */
    private boolean isPageSettled(final boolean moveIfNotSettled, final boolean animateScroll) {
        int currX = currentDoublePageViewportOffsetX;
        int currY = currentDoublePageViewportOffsetY;

        final int pageGapWidth = (isPageSingle(currentPageIndex)) ? 0 : pageGapWidthPx;

        final int pageWidth = (int) (getDoublePageWidthUnscaled(currentPageIndex) * currentDoublePageZoomScale) + pageGapWidth;
        final float height = getDoublePageHeightUnscaled(currentPageIndex);
        final int pageHeight = (int) (height * currentDoublePageZoomScale);

        int finalX = currX;
        int finalY = currY;

        if (pageWidth <= screenWidth) {
            finalX = (screenWidth - pageWidth) / 2;
        }

        if (pageHeight <= screenHeight) {
            finalY = (screenHeight - pageHeight) / 2;
        }

        // Below the default zoom by more than 0.01, the double-tap path animates back to the
        // default zoom, and the page counts as unsettled.
        if (currentDoublePageZoomScale + 0.01f < defaultZoomScale) {
            // Reset zoom
            if (moveIfNotSettled) {
                onDoubleTap(screenWidth / 2, screenHeight / 2);
            }

            return false;
        }

        if (currX != finalX || currY != finalY) {
            if (moveIfNotSettled) {
                pageScroller.startScroll(currX, currY, finalX - currX, finalY - currY, animateScroll ? 200 : 0);
                dv.postInvalidateOnAnimation();
            }

            return false;
        }

        return true;
    }

    /**
     * Compares the document scroll with the viewport origin of the given adapter index; when
     * asked, a documentScroller animation covers the remaining distance.
     */
    private boolean isViewportSettled(final int adapterIndex, boolean moveIfNotSettled) {
        return isViewportSettled(adapterIndex, moveIfNotSettled, true);
    }

    private boolean isViewportSettled(final int adapterIndex, boolean moveIfNotSettled, boolean animateScroll) {
        int dstLeft = getViewportX(adapterIndex);
        int dstTop = getViewportY(adapterIndex);

        int remainingX = dstLeft - dv.getScrollX();
        int remainingY = dstTop - dv.getScrollY();

        if (remainingX != 0 || remainingY != 0) {
            if (moveIfNotSettled) {
                documentScroller.startScroll(dv.getScrollX(), dv.getScrollY(), remainingX, remainingY, animateScroll ? 200 : 0);
                dv.postInvalidateOnAnimation();
            }
            return false;
        }

        return true;
    }

    /**
     * setNewCurrentPage runs first so a new spread gets default zoom and offsets. If the document
     * scroll is away from the spread's viewport, documentScroller moves from its last position to
     * the viewport origin clamped to the scroll range; otherwise only the offsets within the
     * spread are settled.
     */
    @Override
    public void setPage(int pageIndex, boolean animate) {
        setNewCurrentPage(pageIndex);
        int adapterIndex = pageIndexConverter.getAdapterIndexFromPageIndex(pageIndex);
        int leftIndex = getLeftAdapterIndex(adapterIndex);

        if (!isViewportSettled(leftIndex, false)) {
            int maxScrollX = getMaxScrollX();
            int maxScrollY = getMaxScrollY();

            int currX = documentScroller.getCurrX();
            int currY = documentScroller.getCurrY();

            int dstX = MathUtils.clamp(getViewportX(leftIndex), 0, maxScrollX);
            int dstY = MathUtils.clamp(getViewportY(leftIndex), 0, maxScrollY);

            documentScroller.startScroll(currX, currY, dstX - currX, dstY - currY, animate ? 200 : 0);
            dv.postInvalidateOnAnimation();
        } else {
            isPageSettled(true);
        }
    }

    /**
     * Makes pageIndex current. For a page outside the displayed pair, zoom resets and the offsets
     * come from the new spread's default layout; this must run before currentPageIndex changes,
     * while those pages still count as not displayed, so getPageX and getPageY return their
     * centered default positions.
     */
    public void setNewCurrentPage(int pageIndex) {
        boolean pageNotDisplayed = !isPageCurrentlyDisplayed(pageIndex);

        if (pageNotDisplayed) {
            // Reset zoom scaling
            currentDoublePageZoomScale = defaultZoomScale;

            int leftIndex = getLeftAdapterIndex(pageIndexConverter.getAdapterIndexFromPageIndex(pageIndex));
            int leftPage = pageIndexConverter.getPageIndexFromAdapterIndex(leftIndex);
            // The Y offset is taken from the taller page of the pair.
            int tallerPage = getTallerPageIndex(pageIndex);

            currentDoublePageViewportOffsetX = getPageX(leftPage) - getViewportX(leftIndex);
            currentDoublePageViewportOffsetY = getPageY(tallerPage) - getViewportY(pageIndexConverter.getAdapterIndexFromPageIndex(tallerPage));
        }

        int prevPage = currentPageIndex;
        currentPageIndex = pageIndex;

        // The previously displayed pair now falls back to the default zoom, so those views are
        // re-measured and laid out.
        if (pageNotDisplayed) {
            PageLayout currentView;
            currentView = dv.getChildWithPageIndex(prevPage);
            if (currentView != null) {
                measureChild(currentView, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
                layoutChild(currentView);
            }
            currentView = dv.getChildWithPageIndex(getSiblingPageIndex(prevPage));
            if (currentView != null) {
                measureChild(currentView, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
                layoutChild(currentView);
            }
        }
    }

    /**
     * Settles after scrolling: if computeScroll reports nothing moving, or the offsets are not at
     * rest, and no pinch or touch is active, the document scroll is moved onto the viewport of the
     * spread under it and the offsets are settled too.
     */
    @Override
    public void snapToPage(boolean animateScroll) {
        boolean computed = computeScroll();
        boolean panned = !isPageSettled(false);

        if (!computed || panned) {
            if (!isZooming && !isTouching) {
                int adapterIndex = getAdapterIndex(dv.getScrollX(), dv.getScrollY());
                int leftIndex = getLeftAdapterIndex(adapterIndex);
                viewportSettled = isViewportSettled(leftIndex, true, animateScroll);
                isPageSettled(!isZooming, animateScroll);
            }
        }
    }

    /**
     * Zooms to a PDF rect on a page. A page outside the displayed pair is switched to without
     * animation first, and the zoom waits 500 ms for that; the rect is then converted to page-view
     * coordinates and clamped to the spread.
     */
    @Override
    public void zoomTo(final RectF targetPdfRect, final int pageIndex, final long duration) {
        long delay = 0;
        int rightPageIndex = getSiblingPageIndex(currentPageIndex);

        if (currentPageIndex != pageIndex && pageIndex != rightPageIndex) {
            setPage(pageIndex, false);
            delay = 500;
        }

        final long finalDelay = delay;

        dv.postDelayed(() -> {
            final RectF screenRect = new RectF();
            TransformationUtils.convertPdfRectToViewRect(targetPdfRect, screenRect, getPdfToPageLayoutTransformation(pageIndex, null));
            zoomToPageRect(screenRect, pageIndex, duration);
        }, finalDelay);
    }
}
