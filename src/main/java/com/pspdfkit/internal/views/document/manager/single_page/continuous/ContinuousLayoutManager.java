/*
 * Lays out pages as one continuous strip that scrolls and zooms as a whole. A single zoomScale
 * multiplies every page's base size from pageSizes, and layoutX/layoutY hold the scroll position
 * that a Scroller animates. computeScroll steps that Scroller, clamps the position to the scroll
 * bounds except during some zoom states, reports page changes and re-measures and re-positions
 * each child page view. Gesture callbacks set isTouching and isZooming, which decide that
 * clamping. Zoom requests in PDF coordinates are converted into page layout coordinates, offset by
 * the page origin and passed to the Zoomer; requests for another page first switch pages and run
 * after a delay.
 */
package com.pspdfkit.internal.views.document.manager.single_page.continuous;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.Scroller;

import com.pspdfkit.internal.document.PageIndexConverter;
import com.pspdfkit.internal.utilities.MathUtils;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.single_page.SinglePageLayoutManager;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.internal.views.utils.Zoomer;
import com.pspdfkit.utils.Size;

public abstract class ContinuousLayoutManager extends SinglePageLayoutManager {

    /**
     * Runs the animated zooms started by smartZoom, zoomToPageRect and zoomToScreenRect.
     */
    protected Zoomer zoomer;

    /**
     * One zoom factor shared by every page. Page sizes are pageSizes entries multiplied by it.
     */
    protected float zoomScale = 1f;
    /**
     * Last page index reported through notifyIfPageChanged, which computeScroll only updates at or
     * above the default zoom.
     */
    protected int currentPage = 0;

    /**
     * Horizontal scroll position, stepped by layoutScroller in computeScroll and negated for the
     * scrollbar offset.
     */
    protected int layoutX;

    /**
     * Vertical counterpart of layoutX.
     */
    protected int layoutY;

    protected float layoutWidth;

    protected float layoutHeight;

    /**
     * Restored into layoutWidth when onScaleEnd snaps the zoom back to the default.
     */
    protected float origLayoutWidth;

    protected float origLayoutHeight;

    protected Scroller layoutScroller;

    /**
     * Stored separately from currentPage and left untouched by this class's methods.
     */
    protected int focusedPage = 0;

    /**
     * Gesture focus point that doubleTapAtFocus replays as a tap, truncated to int.
     */
    protected float startFocusX;

    protected float startFocusY;

    /**
     * While set and zoomed below the default, computeScroll stops clamping the scroll position to
     * the scroll bounds.
     */
    protected boolean isZooming = false;

    /**
     * Cleared at each onDown.
     */
    protected boolean wasZooming;

    public ContinuousLayoutManager(
            DocumentView documentView,
            int viewportWidth,
            int viewportHeight,
            float zoomScale,
            float defaultZoomScale,
            float maxZoomScale,
            int pageGap,
            boolean fitToScreen,
            PageIndexConverter pageIndexConverter) {
        super(documentView, viewportWidth, viewportHeight, zoomScale, defaultZoomScale, maxZoomScale, pageGap, fitToScreen,
                pageIndexConverter);
        this.zoomer = new Zoomer(documentView, this);
        this.layoutScroller = new Scroller(documentView.getContext());
        // Field initializers run after the super constructor, so this assignment is what replaces
        // the 1f initial value with the argument.
        this.zoomScale = zoomScale;
        if (currentPage == -1) {
            currentPage = 0;
        }
    }

    /**
     * Static entry point for the private zoomToPdfRectInternal; offset is used as the zoom
     * duration.
     */
    public static void zoomToPdfRect(ContinuousLayoutManager continuousLayoutManager, RectF pdfTargetRect, int pageIndex, long offset) {
        continuousLayoutManager.zoomToPdfRectInternal(pdfTargetRect, pageIndex, offset);
    }

    /**
     * Static entry point for the private doubleTapAtFocus.
     */
    public static void handleDoubleTapAtFocus(ContinuousLayoutManager continuousLayoutManager) {
        continuousLayoutManager.doubleTapAtFocus();
    }

    private void doubleTapAtFocus() {
        onDoubleTap((int) startFocusX, (int) startFocusY);
    }

    /**
     * Converts the PDF rect into the page's layout coordinates with the page transformation before
     * handing it to zoomToPageRect.
     */
    private void zoomToPdfRectInternal(RectF targetRect, int pageIndex, long offset) {
        RectF pageTargetRect = new RectF();
        Matrix pdfToLayoutMatrix = getPdfToPageLayoutTransformation(pageIndex, null);
        TransformationUtils.convertPdfRectToViewRect(targetRect, pageTargetRect, pdfToLayoutMatrix);
        zoomToPageRect(pageTargetRect, pageIndex, offset);
    }

    // Measures the page again if it still has a pending layout request.
    private void remeasureIfNeeded(PageLayout child) {
        if (child.isLayoutRequested()) {
            measureChild(child, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
        }
    }

    @Override
    public boolean computeScroll() {
        // Called on every pass, even when no scroll animation is running.
        dv.notifyIfZoomed();
        // Returns false once the Scroller has finished, which also tells the caller that no
        // further frames are needed.
        if (layoutScroller.computeScrollOffset()) {
            // Clamps to the scroll bounds when not zooming, or when zoomed at or above the default
            // while a finger is down. A zoom-out below the default may move outside the bounds.
            if (!isZooming || (zoomScale >= defaultZoomScale && isTouching)) {
                layoutX = MathUtils.clamp(layoutScroller.getCurrX(), getMinScrollX(), getMaxScrollX());
                layoutY = MathUtils.clamp(layoutScroller.getCurrY(), getMinScrollY(), getMaxScrollY());
            } else {
                layoutX = layoutScroller.getCurrX();
                layoutY = layoutScroller.getCurrY();
            }

            // The page at offset (0, 0) from the viewport centre counts as the current page.
            int page = getPageIndex(0, 0);

            // Page changes are only reported while not zoomed out below the default scale.
            if (page != currentPage && zoomScale >= defaultZoomScale) {
                dv.notifyIfPageChanged(page);
                currentPage = page;
            }

            // Every child is re-positioned for the new scroll position, and any child with a
            // pending layout request is re-measured first.
            for (int i = 0, cnt = dv.getChildCount(); i < cnt; i++) {
                PageLayout child = (PageLayout) dv.getChildAt(i);
                remeasureIfNeeded(child);
                layoutChild(child);
            }
            return true;
        }
        return false;
    }

    @Override
    public int getCurrentPageIndex() {
        return currentPage;
    }

    public int getCurrentY() {
        return layoutY;
    }

    @Override
    public int getHorizontalScrollbarOffset() {
        return -layoutX;
    }

    @Override
    public int getHorizontalScrollbarRange() {
        // Range counts from getMinScrollX: a minimum of -2000 on a 1080-wide screen gives 3080.
        return -getMinScrollX() + screenWidth;
    }

    @Override
    public int getPageHeight(int pageIndex) {
        // Truncates to int; a base height of 1397.6 at zoom 1.5 gives 2096.
        return (int) (pageSizes.get(pageIndex).height * zoomScale);
    }

    @Override
    public int getPageWidth(int pageIndex) {
        return (int) (pageSizes.get(pageIndex).width * zoomScale);
    }

    @Override
    public Size getUnscaledPageSize(int pageIndex) {
        // The base size after the fit to the viewport, without the current zoom.
        return pageSizes.get(pageIndex);
    }

    @Override
    public int getVerticalScrollbarOffset() {
        return -layoutY;
    }

    @Override
    public int getVerticalScrollbarRange() {
        return -getMinScrollY() + screenHeight;
    }

    @Override
    public RectF getVisibleScreenRect() {
        RectF visibleRect = new RectF();
        // The scroll position is subtracted from the view's scroll, and the rect keeps the
        // viewport's size.
        visibleRect.left = (dv.getScrollX() - layoutX);
        visibleRect.top = (dv.getScrollY() - layoutY);
        visibleRect.right = visibleRect.left + screenWidth;
        visibleRect.bottom = visibleRect.top + screenHeight;
        return visibleRect;
    }

    @Override
    public float getZoomScale(int pageIndex) {
        // pageIndex is ignored because one zoom applies to all pages.
        return zoomScale;
    }

    @Override
    public boolean isZooming() {
        return isZooming;
    }

    @Override
    public void layoutChild(PageLayout child) {
        // Position comes from the page origin, and size is the zoomed base size, so the bounds
        // match measureChild.
        int pageIndex = child.getState().getPageIndex();
        int childLeft = getPageX(pageIndex);
        int childTop = getPageY(pageIndex);
        int childRight = childLeft + getPageWidth(pageIndex);
        int childBottom = childTop + getPageHeight(pageIndex);
        child.layout(childLeft, childTop, childRight, childBottom);
    }

    @Override
    public void measureChild(PageLayout child, int widthMode, int heightMode) {
        int pageIndex = child.getState().getPageIndex();
        int childWidth = getPageWidth(pageIndex);
        int childHeight = getPageHeight(pageIndex);
        child.measure(View.MeasureSpec.makeMeasureSpec(childWidth, widthMode), View.MeasureSpec.makeMeasureSpec(childHeight, heightMode));
    }

    @Override
    public boolean onDoubleTap(int x, int y) {
        // getPageIndex receives the tap's offset from the viewport centre. On a 1080x1920 screen a
        // tap at (540, 960) gives (0, 0).
        int xc = x - screenWidth / 2;
        int yc = y - screenHeight / 2;

        int pageIndex = getPageIndex(xc, yc);
        PageLayout view = dv.getChildWithPageIndex(pageIndex);

        if (view != null) {
            int pageX = getPageX(pageIndex);
            int pageY = getPageY(pageIndex);

            // Converts the screen tap into the page view's own coordinates by adding scroll and
            // subtracting the page origin.
            int xInView = x + dv.getScrollX() - pageX;
            int yInView = y + dv.getScrollY() - pageY;

            // Text-block zoom only happens at exactly the default zoom. Otherwise false lets the
            // caller handle the tap.
            if (zoomScale == defaultZoomScale) {
                RectF maxTextBlock = view.getPageTextBlock(xInView, yInView);
                if (maxTextBlock != null) {
                    smartZoom(maxTextBlock, pageIndex, 200);
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean onDown() {
        wasZooming = false;
        isTouching = true;
        // Stops any running scroll or fling so the finger takes over at the current position.
        layoutScroller.forceFinished(true);
        return true;
    }

    @Override
    public void onScaleEnd(float scaleFactor) {
        // Snaps near-default zooms back: 1.07 against a default of 1.0 becomes 1.0 and restores
        // the original layout size.
        if (Math.abs(zoomScale - defaultZoomScale) < 0.1) {
            zoomScale = defaultZoomScale;
            layoutWidth = origLayoutWidth;
            layoutHeight = origLayoutHeight;
        }

        // Every child is re-measured and re-laid out at the final zoom, then redrawn.
        for (int i = 0, cnt = dv.getChildCount(); i < cnt; i++) {
            PageLayout child = (PageLayout) dv.getChildAt(i);
            measureChild(child, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
            layoutChild(child);
            child.postInvalidateOnAnimation();
        }

        // Below the default zoom, a tap at the gesture focus is replayed 50 ms later. isZooming
        // stays set so computeScroll does not clamp.
        if (zoomScale < defaultZoomScale) {
            dv.postDelayed(() -> doubleTapAtFocus(), 50);
            isZooming = true;
        } else {
            // While a finger is still down, isZooming stays set until onUp.
            if (!isTouching) {
                isZooming = false;
            }
        }
    }

    @Override
    public void onUp(boolean done) {
        // Only a finished gesture clears the flags and snaps to a page.
        if (done) {
            isZooming = false;
            isTouching = false;
            postSnapToPage();
        }
    }

    @Override
    public void scrollBy(int dx, int dy, int duration) {
        layoutScroller.startScroll(layoutX, layoutY, -dx + screenWidth / 2, -dy + screenHeight / 2, duration);
        // Requests a redraw on the next animation frame so the started scroll gets stepped.
        dv.postInvalidateOnAnimation();
    }

    @Override
    public void scrollTo(RectF pdfTargetRect, int targetPageIndex, long duration, boolean alwaysScroll) {
        RectF viewTargetRect = new RectF(pdfTargetRect);
        Matrix pdfToLayoutMatrix = getPdfToPageLayoutTransformation(targetPageIndex, null);
        TransformationUtils.convertPdfRectToViewRect(viewTargetRect, pdfToLayoutMatrix);

        RectF visiblePageRect = getVisiblePageRect();
        // Shifts the target by the distance between the target and current page origins so it can
        // be compared with the visible page rect. normalizedPlacesRectF is the same object as
        // viewTargetRect.
        int offsetX = getPageX(targetPageIndex) - getPageX(currentPage);
        int offsetY = getPageY(targetPageIndex) - getPageY(currentPage);

        RectF normalizedPlacesRectF = viewTargetRect;
        normalizedPlacesRectF.left += offsetX;
        normalizedPlacesRectF.right += offsetX;
        normalizedPlacesRectF.top += offsetY;
        normalizedPlacesRectF.bottom += offsetY;

        if (alwaysScroll || !visiblePageRect.contains(normalizedPlacesRectF)) {
            float ratioWidth = visiblePageRect.width() / normalizedPlacesRectF.width();
            float ratioHeight = visiblePageRect.height() / normalizedPlacesRectF.height();
            float zoomScale = getZoomScale(targetPageIndex);
            // The zoom never rises above the current zoom and stays between max(min, default) and
            // the max zoom. For example, a 1000x1500 visible rect, a 2000x500 target and zoom 2
            // give min(2, 1, 6) = 1, then the clamp.
            float zoomLevel = MathUtils.clamp(Math.min(zoomScale, Math.min(ratioWidth * zoomScale, ratioHeight * zoomScale)),
                    Math.max(getMinZoomScale(), getDefaultZoomScale()),
                    getMaxZoomScale());
            // Passes the PDF-space centre, which zoomTo converts itself. The 100 ms delay applies
            // only when the page changes.
            zoomTo((int) pdfTargetRect.centerX(), (int) pdfTargetRect.centerY(), targetPageIndex, zoomLevel, duration, 100L);
        }
    }

    @Override
    public void setPage(int page) {
        // Passes true when the target is at most two pages from currentPage: 3 to 5 is true, 3 to
        // 6 is false.
        setPage(page, Math.abs(page - currentPage) <= 2);
    }

    @Override
    public void smartZoom(RectF pageTargetRect, int pageIndex, long duration) {
        // Chooses the zoom that makes the target rect fill the screen width: zoom 1, a width of
        // 1080 and a rect 540 wide give 2.
        float zoomScale = this.zoomScale * screenWidth / pageTargetRect.width();

        int pageX = getPageX(pageIndex);
        int targetX = (int) pageTargetRect.left;
        int targetRight = (int) pageTargetRect.right;
        // Page origin minus scroll turns page-relative rect edges into screen positions for the
        // pivot.
        int offsetX = pageX - dv.getScrollX();

        int zoomPivotX = Zoomer.calculateZoomOutPivot(
                targetX + offsetX,
                targetRight + offsetX,
                0,
                screenWidth);

        int pageY = getPageY(pageIndex);
        int targetTop = (int) pageTargetRect.top;
        int targetBottom = (int) pageTargetRect.bottom;
        int offsetY = pageY - dv.getScrollY();
        int zoomPivotY = Zoomer.calculateZoomOutPivot(
                targetTop + offsetY,
                targetBottom + offsetY,
                0,
                screenHeight);

        zoomer.performZoom(zoomPivotX, zoomPivotY, this.zoomScale, zoomScale, duration);
    }

    @Override
    public void snapToPage() {
        snapToPage(true);
    }

    @Override
    public void zoomBy(int x, int y, int pageIndex, float zoomBy, long duration) {
        // Multiplicative: zoom 2 with zoomBy 1.5 targets 3.
        zoomTo(x, y, pageIndex, zoomScale * zoomBy, duration);
    }

    @Override
    public void zoomTo(int x, int y, int pageIndex, float zoomTo, long duration) {
        zoomTo(x, y, pageIndex, zoomTo, duration, 0);
    }

    @Override
    public void zoomToPageRect(RectF pageTargetRect, int pageIndex, long duration) {
        // A zero-width target is ignored and nothing zooms.
        if (pageTargetRect.width() == 0) {
            return;
        }

        int pageX = getPageX(pageIndex);
        int pageY = getPageY(pageIndex);

        RectF viewport = new RectF(0, 0, screenWidth, screenHeight);

        // Modifies the caller's rect in place, shifting it by the page origin into layout
        // coordinates.
        pageTargetRect.left += pageX;
        pageTargetRect.top += pageY;
        pageTargetRect.right += pageX;
        pageTargetRect.bottom += pageY;

        zoomer.performZoom(viewport, pageTargetRect, zoomScale, duration);
    }

    @Override
    public void zoomToScreenRect(RectF screenRect, long duration) {
        if (screenRect.width() == 0) {
            return;
        }

        // Modifies the caller's rect in place, shifting it by the current scroll position.
        int x = layoutX;
        int y = layoutY;

        RectF viewport = new RectF(0, 0, screenWidth, screenHeight);

        screenRect.left += x;
        screenRect.top += y;
        screenRect.right += x;
        screenRect.bottom += y;

        zoomer.performZoom(viewport, screenRect, zoomScale, duration);
    }

    @Override
    public void zoomTo(int pdfX, int pdfY, int pageIndex, float zoomLevel, long duration, long delay) {
        // A different page is switched to first and zooming waits for delay. On the same page the
        // delay is dropped.
        if (currentPage != pageIndex) {
            setPageForZooming(pageIndex);
        } else {
            delay = 0;
        }

        dv.postDelayed(
                () -> {
                    PointF pointToZoom = new PointF(pdfX, pdfY);

                    Matrix mat = getPdfToPageLayoutTransformation(pageIndex, null);
                    TransformationUtils.convertPdfPointToViewPoint(pointToZoom, mat);

                    // Reads zoomScale when the runnable runs. Going from zoom 1 to 2 on 1080x1920
                    // gives a 540x960 rect centred on the point.
                    float newScaleFactor = zoomLevel / zoomScale;
                    int targetWidth = (int) (screenWidth / newScaleFactor);
                    int targetHeight = (int) (screenHeight / newScaleFactor);

                    zoomToPageRect(
                            new RectF(
                                    pointToZoom.x - targetWidth / 2f,
                                    pointToZoom.y - targetHeight / 2f,
                                    pointToZoom.x + targetWidth / 2f,
                                    pointToZoom.y + targetHeight / 2f),
                            pageIndex,
                            duration);
                },
                delay);
    }

    @Override
    public void zoomTo(RectF pdfTargetRect, int pageIndex, long duration) {
        long delay = 0;
        if (currentPage != pageIndex) {
            setPageForZooming(pageIndex);
            // Switching pages waits 500 ms before the zoom runnable is posted to run.
            delay = 500;
        }

        dv.postDelayed(
                new LayoutActionRunnable(this,
                        pdfTargetRect,
                        pageIndex,
                        duration,
                        0),
                delay);
    }

    /** The deferred part of zoomTo(RectF, int, long): zooms to the page's PDF rect, in page layout coordinates. */
    static void scheduleLayout(ContinuousLayoutManager manager, RectF pdfTargetRect, int pageIndex, long duration) {
        RectF pageRect = new RectF();
        TransformationUtils.convertPdfRectToViewRect(pdfTargetRect, pageRect, manager.getPdfToPageLayoutTransformation(pageIndex, null));
        // pageRect is a new rect, so the shift that zoomToPageRect applies to its argument lands
        // on this copy.
        manager.zoomToPageRect(pageRect, pageIndex, duration);
    }

    /**
     * Lower bound for clamping layoutX in computeScroll and the base of the horizontal scrollbar
     * range.
     */
    public abstract int getMinScrollX();

    public abstract int getMinScrollY();

    @Override
    public int getViewportX(int pageIndex) {
        // The viewport origin is 0 for every page in this layout.
        return 0;
    }

    @Override
    public int getViewportY(int pageIndex) {
        return 0;
    }
}
