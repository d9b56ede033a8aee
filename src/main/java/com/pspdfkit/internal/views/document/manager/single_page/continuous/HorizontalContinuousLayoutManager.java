package com.pspdfkit.internal.views.document.manager.single_page.continuous;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.pspdfkit.internal.document.PageIndexConverter;
import com.pspdfkit.internal.utilities.MathUtils;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.LayoutManager;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.internal.views.utils.Zoomer;
import com.pspdfkit.utils.Size;

/**
 * Continuous layout display mode (with pages laid out in a single horizontal line).
 */
public final class HorizontalContinuousLayoutManager extends ContinuousLayoutManager {

    /**
     * X coordinates for the left side of every page (in PDF coordinate space). For better
     * performance it's computed once per document.
     */
    private final int[] pagesX;

    /** Point holding the focused point when zooming on a page. */
    private final PointF focusedPdfPoint = new PointF();
    /**
     * Scratch objects reused on every scale step so no point or matrix is allocated per gesture
     * event.
     */
    private final PointF tempPoint = new PointF();
    private final Matrix tempMatrix = new Matrix();

    /**
     * Layout height comes from the tallest page at the starting zoom, and layoutY centers it
     * vertically before any page positions exist.
     */
    public HorizontalContinuousLayoutManager(DocumentView documentView, int screenWidth,
                                             int screenHeight, float zoomScale, float minZoomScale,
                                             float maxZoomScale, int pageSpacing, boolean wasRecreated,
                                             PageIndexConverter pageIndexConverter) {
        super(documentView, screenWidth, screenHeight, zoomScale, minZoomScale, maxZoomScale,
                pageSpacing, wasRecreated, pageIndexConverter);

        // In this document orientation the tallest page in the document determines
        // the layout height.
        for (Size size : pageSizes) {
            if (size.height * zoomScale > layoutHeight) {
                layoutHeight = size.height * zoomScale;
            }
        }
        // Compute the layout size of the whole document.
        layoutWidth *= zoomScale;
        // Compute the position of the layout so the layout is initially centered.
        layoutY = (screenHeight - (int) layoutHeight) / 2;

        // Compute page positions in the PDF coordinate space.
        int pageCount = document.getPageCount();
        // The array is indexed by adapter position, not page index; callers convert with
        // pageIndexConverter first. pageCount must be at least 1 or the first write fails.
        pagesX = new int[pageCount];
        pagesX[0] = 0;
        // Compute pages coordinates.
        for (int i = 1; i < pageCount; ++i) {
            // Each entry adds the width of the page shown at the previous adapter position plus
            // one spacing, all unscaled. Example: widths 600 and 500 with spacing 20 give 0, 620,
            // 1140.
            pagesX[i] = (int) (pagesX[i - 1]
                    + pageSizes.get(pageIndexConverter.getPageIndexFromAdapterIndex(i - 1)).width
                    + pageSpacing);
        }

        // The document width is the right coordinate of the last page.
        int adapterIndex = pageCount - 1;
        // The unscaled-by-gesture size is kept so later zoom steps can be measured against it.
        origLayoutHeight = layoutHeight;
        // The width lookup here converts the adapter index to a page index, like the loop above.
        origLayoutWidth = layoutWidth = (pagesX[adapterIndex] - adapterIndex * pageSpacing
                + pageSizes.get(pageIndexConverter.getPageIndexFromAdapterIndex(adapterIndex)).width)
                * zoomScale + adapterIndex * pageSpacing;
        // Initialize scrolling at the first page.
        layoutX = -getPageX(0) - (getPageWidth(0) - documentView.getWidth()) / 2;

        // Make sure the scroller is initialized.
        layoutScroller.startScroll(layoutX, layoutY, 0, 0, 0);
    }

    /**
     * Returns the adapter position whose horizontal span contains the screen center; the two edge
     * checks pin the result to the first or last position when the document edge is already
     * visible.
     */
    @Override
    public int getAdapterIndex(int x, int y) {
        final int firstPageIndex = pageIndexConverter.getPageIndexFromAdapterIndex(0);
        final int lastPageIndex = pageIndexConverter.getPageIndexFromAdapterIndex(pagesX.length - 1);

        // If we're on the first position (or before) return it.
        if (getPageX(firstPageIndex) >= 0) {
            return 0;
        }
        // If we're on the last position (or after) return it.
        if (getPageX(lastPageIndex) + getPageWidth(lastPageIndex) <= screenWidth) {
            return pagesX.length - 1;
        }

        // x is added to half the screen width; callers pass the scroll offset used for this
        // lookup.
        final int screenCenterX = x + screenWidth / 2;

        if (screenCenterX < getPageX(firstPageIndex)) {
            return 0;
        }

        // Otherwise do a linear search.
        final int pageCount = pagesX.length - 1;
        for (int i = 0; i < pageCount; ++i) {
            int pageIndex = pageIndexConverter.getPageIndexFromAdapterIndex(i);
            int nextPageIndex = pageIndexConverter.getPageIndexFromAdapterIndex(i + 1);
            // A center that falls in the spacing after a page still counts for that page, since
            // the range runs up to the next page's left edge.
            if (getPageX(pageIndex) <= screenCenterX && screenCenterX < getPageX(nextPageIndex)) {
                return i;
            }
        }
        // The loop leaves out the last page, so a screen center at or beyond the left edge
        // of the last page ends up here.
        return pagesX.length - 1;
    }

    /**
     * While the document is wider than the screen, layoutX may run from screenWidth - layoutWidth
     * up to 0; otherwise both limits collapse to one centered value so horizontal scrolling stops.
     */
    @Override
    public int getMaxScrollX() {
        float maxScrollX;
        if (layoutWidth > screenWidth) {
            // The document is wider than the screen: the scroll range is defined by
            // the left/right edges of the document.
            maxScrollX = 0;
        } else {
            // The whole document fits in the screen: keep it centered horizontally.
            maxScrollX = (screenWidth - layoutWidth) / 2;
        }
        return (int) maxScrollX;
    }

    /**
     * Min and max Y are equal to 0 and screenHeight - layoutHeight in some order, so a short
     * layout may move only within the gap and a tall one only over its overflow.
     */
    @Override
    public int getMaxScrollY() {
        return Math.max(0, screenHeight - (int) layoutHeight);
    }

    @Override
    public int getMinScrollX() {
        float minScrollX;
        if (layoutWidth > screenWidth) {
            // The document is wider than the screen: the scroll range is defined by
            // the left/right edges of the document.
            minScrollX = screenWidth - layoutWidth;
        } else {
            // The whole document fits in the screen: keep it centered horizontally.
            minScrollX = (screenWidth - layoutWidth) / 2;
        }
        return (int) minScrollX;
    }

    @Override
    public int getMinScrollY() {
        return Math.min(0, screenHeight - (int) layoutHeight);
    }

    @Override
    public int getPageIndex(int x, int y) {
        return pageIndexConverter.getPageIndexFromAdapterIndex(getAdapterIndex(x, y));
    }

    @Override
    public int getPageX(int pageIndex) {
        final int adapterIndex = pageIndexConverter.getAdapterIndexFromPageIndex(pageIndex);
        // Page positions are scaled but the gaps are not: the spacing part is removed before
        // scaling and added back. Example: pagesX 620, index 1, spacing 20, zoom 2 gives (600 * 2)
        // + 20 = 1220, plus layoutX.
        return (int) ((pagesX[adapterIndex] - adapterIndex * pageSpacing) * zoomScale + adapterIndex * pageSpacing) + layoutX;
    }

    @Override
    public int getPageY(int pageIndex) {
        final float pageHeight = pageSizes.get(pageIndex).height * zoomScale;
        // Pages shorter than the tallest are centered vertically inside the layout; the offset
        // never goes negative.
        return (int) Math.max((layoutHeight - pageHeight) / 2f, 0) + layoutY;
    }

    @Override
    public boolean onDoubleTap(int pivotX, int pivotY) {
        // The base class may take the tap first; only when it doesn't does this toggle between
        // default zoom and a 2.5x zoom in.
        if (super.onDoubleTap(pivotX, pivotY)) {
            return true;
        }
        if (zoomScale != defaultZoomScale) {
            // We are zoomed in so zoom out.
            final int zoomedOutPivot = Zoomer.calculateZoomOutPivot(
                    (screenHeight - (int) (layoutHeight / zoomScale)) / 2,
                    (screenHeight - (int) (layoutHeight / zoomScale)) / 2 + (int) (layoutHeight / zoomScale),
                    layoutY, layoutY + (int) layoutHeight);

            zoomer.performZoom(pivotX, zoomedOutPivot, zoomScale, defaultZoomScale, 200);
        } else {
            // We are not zoomed in so zoom in.
            final float zoomInScale = zoomScale * 2.5f;
            // The pivot offset from the top and bottom edges of the document decides whether
            // the zoom is centered vertically or clamped between both edges.
            int zoomedInPivotY = (int) (zoomInScale / (zoomInScale - 1) * layoutY);
            // If the top and bottom limits cross, no pivot keeps both edges covered, so the screen
            // center is used.
            if (zoomedInPivotY >= screenHeight - zoomedInPivotY) {
                // Pivot on center of vertical position.
                zoomedInPivotY = screenHeight / 2;
            } else {
                // Otherwise pick between the top and bottom edges.
                zoomedInPivotY = MathUtils.clamp(pivotY, zoomedInPivotY, screenHeight - zoomedInPivotY);
            }
            zoomer.performZoom(pivotX, zoomedInPivotY, zoomScale, zoomInScale, 200);
        }
        return true;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // After a pinch in the same gesture, a fling is ignored so the zoomed position is not
        // thrown away.
        if (wasZooming) {
            return false;
        }
        layoutScroller.forceFinished(true);
        // If the layout fits vertically, ignore the vertical part of diagonal flings.
        final int flingVelocityY = screenHeight > layoutHeight && velocityX != 0 && velocityY != 0 ? 0 : velocityY;
        LayoutManager.fling(layoutScroller, layoutX, layoutY, -velocityX, -flingVelocityY);
        dv.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public boolean onScale(float scaleFactor, float focusX, float focusY) {
        isZooming = true;
        float newZoomScale = MathUtils.clamp(scaleFactor * zoomScale, minZoomScale, maxZoomScale);
        if (newZoomScale == zoomScale) {
            return true;
        }
        // Recomputed from the clamped scale so the layout grows by the factor actually applied,
        // not the requested one.
        scaleFactor = newZoomScale / zoomScale;
        zoomScale = newZoomScale;
        // Scale the dimensions of the document.
        layoutWidth =
                (layoutWidth - (dv.getPageCount() - 1) * pageSpacing) * scaleFactor
                        + (dv.getPageCount() - 1) * pageSpacing;
        layoutHeight *= scaleFactor;

        // Scroll so that the touched point in the PDF document stays the same.
        tempPoint.set(focusX, focusY);
        // Uses the transformation after the zoom change, so the focus maps to a new PDF point; the
        // difference from the point saved in onScaleBegin is the drift to scroll away.
        dv.getPdfToDocumentViewTransformation(focusedPage, tempMatrix);
        TransformationUtils.convertViewPointToPdfPoint(tempPoint, tempMatrix);
        final float scrollX = tempPoint.x - focusedPdfPoint.x;
        final float scrollY = tempPoint.y - focusedPdfPoint.y;
        final int scrollXpx = (int) TransformationUtils.transformSize(scrollX, tempMatrix);
        // The PDF Y coordinate direction is inverted relative to screen direction.
        final int scrollYpx = (int) -TransformationUtils.transformSize(scrollY, tempMatrix);
        layoutScroller.forceFinished(true);
        // A zero-duration scroll moves the layout at once while keeping the scroller as the single
        // source of the position.
        layoutScroller.startScroll(layoutX, layoutY, scrollXpx, scrollYpx, 0);

        final int childCount = dv.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final PageLayout pageLayout = dv.getChildAt(i);
            // Visible page views are remeasured and laid out at once so they follow the zoom
            // without waiting for a layout pass.
            measureChild(pageLayout, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
            layoutChild(pageLayout);
            pageLayout.postInvalidateOnAnimation();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(float scaleFactor, float focusX, float focusY) {
        wasZooming = true;
        isZooming = true;
        startFocusX = focusX;
        startFocusY = focusY;

        // Remember the scale focus - we'll need to recalculate scroll at every scale step to
        // keep the focused point at the same spot on screen.
        focusedPage = getCurrentPageIndex();
        focusedPdfPoint.set(focusX, focusY);
        dv.getPdfToDocumentViewTransformation(focusedPage, tempMatrix);
        TransformationUtils.convertViewPointToPdfPoint(focusedPdfPoint, tempMatrix);

        return true;
    }

    @Override
    public boolean onScroll(int distanceX, int distanceY) {
        layoutScroller.forceFinished(true);
        // If the layout fits vertically, ignore the vertical part of diagonal scrolls.
        final int scrollDistanceY = distanceX != 0 && distanceY != 0 && screenHeight >= layoutHeight ? 0 : distanceY;
        layoutScroller.startScroll(layoutX, layoutY, -distanceX, -scrollDistanceY, 0);
        dv.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public void setPage(int page, boolean animated) {
        layoutScroller.forceFinished(true);
        // The delta is minus the page's current screen X, which brings its left edge to the
        // screen's left edge.
        layoutScroller.startScroll(layoutX, layoutY, -getPageX(page), 0,
                animated ? 200 : 0);
        if (!animated) {
            // Without animation the new position is applied now so page lookups made before the
            // next frame already see it.
            layoutX = layoutScroller.getFinalX();
        }
        dv.postInvalidateOnAnimation();
    }

    @Override
    public void setPageForZooming(int pageIndex) {
        int pageX = getPageX(pageIndex);
        int pageWidth = getPageWidth(pageIndex);
        // Offset that puts the page's horizontal center at the view's center.
        final int offsetX = pageX + (pageWidth - dv.getWidth()) / 2;
        layoutScroller.forceFinished(true);
        layoutScroller.startScroll(layoutX, layoutY, -offsetX, 0, 0);
        // Apply the new horizontal position immediately.
        layoutX = layoutScroller.getFinalX();
        dv.postInvalidateOnAnimation();
    }

    @Override
    public RectF snapRectToPage(RectF rectOnScreen) {
        final RectF newRect = new RectF(rectOnScreen);
        final int pageIndex = getCurrentPageIndex();
        // Heights are in screen pixels at the current zoom.
        final float scaledPageHeight = getPageHeight(pageIndex);

        final float scrollByY;
        if (scaledPageHeight < newRect.height()) {
            // The rectangle is taller than the current page, so align its center to the page center.
            scrollByY = -(newRect.top + (int) (newRect.height() - scaledPageHeight) / 2);
        } else {
            // The rectangle is smaller than the current page, make sure it doesn't overflow vertically.
            scrollByY = -Math.min(newRect.top, Math.max(newRect.bottom - scaledPageHeight, 0));
        }

        // Keep the rectangle within the horizontal bounds of the layout.
        final float scrollByX;
        if (layoutWidth < newRect.right) {
            scrollByX = layoutWidth - newRect.right;
        } else {
            // Only moves the rectangle right when its left edge lies left of the layout; a
            // rectangle already inside is unchanged.
            scrollByX = -Math.min(newRect.left - layoutX, 0);
        }
        newRect.top += scrollByY;
        newRect.bottom += scrollByY;
        newRect.left += scrollByX;
        newRect.right += scrollByX;
        return newRect;
    }

    @Override
    public void snapToPage(boolean animate) {
        // If the layout fits vertically but isn't centered, it is snapped to the center.
        // Otherwise there's no snap for this mode.
        if (layoutHeight <= screenHeight) {
            // Integer centering, as in the constructor, so comparing with layoutY does not trigger
            // a snap for a float rounding difference.
            final int newLayoutY = (screenHeight - (int) layoutHeight) / 2;
            if (newLayoutY != layoutY) {
                layoutScroller.forceFinished(true);
                layoutScroller.startScroll(layoutX, layoutY, 0, newLayoutY - layoutY,
                        animate ? 200 : 0);
                dv.postInvalidateOnAnimation();
            }
        }
    }
}
