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
 * Continuous display mode implementation (vertical direction).
 */
public final class VerticalContinuousLayoutManager extends ContinuousLayoutManager {

    /**
     * Y coordinates for the top of every page (in PDF coordinate space). For better performance
     * it's computed once per document.
     */
    private final int[] pagesY;

    /** Point holding the focused point when zooming on a page. */
    private final PointF focusedPdfPoint = new PointF();
    private final PointF tempPoint = new PointF();
    private final Matrix tempMatrix = new Matrix();

    /**
     * Unlike the horizontal mode, no initial scroll is started; layoutY stays as set by the base
     * class.
     */
    public VerticalContinuousLayoutManager(DocumentView documentView, int screenWidth, int screenHeight,
                                           float zoomScale, float minZoomScale, float maxZoomScale,
                                           int pageSpacing, boolean wasRecreated,
                                           PageIndexConverter pageIndexConverter) {
        super(documentView, screenWidth, screenHeight, zoomScale, minZoomScale, maxZoomScale,
                pageSpacing, wasRecreated, pageIndexConverter);

        // In this document orientation the widest page in the document determines
        // the layout width.
        for (Size size : pageSizes) {
            // layoutWidth still holds the base-class value here, so it is treated as the starting
            // maximum for page widths.
            if (size.width > layoutWidth) {
                layoutWidth = size.width;
            }
        }
        // Compute the layout size of the whole document.
        layoutWidth *= zoomScale;
        // Compute the position of the layout so the layout is initially centered.
        layoutX = (screenWidth - (int) layoutWidth) / 2;

        // Compute page positions in the PDF coordinate space.
        int pageCount = document.getPageCount();
        // Indexed by page index directly; this mode does not use the index converter for
        // positions.
        pagesY = new int[pageCount];
        pagesY[0] = 0;
        for (int i = 1; i < pageCount; ++i) {
            // The height is truncated per page before adding, so tops can drift from the float sum
            // by up to one unit per page.
            pagesY[i] = pagesY[i - 1] + (int) pageSizes.get(i - 1).height + pageSpacing;
        }

        // The document height is the bottom coordinate of the last page.
        int adapterIndex = pageCount - 1;
        origLayoutWidth = layoutWidth;
        origLayoutHeight = layoutHeight = (pagesY[adapterIndex] - adapterIndex * pageSpacing
                + pageSizes.get(adapterIndex).height) * zoomScale + adapterIndex * pageSpacing;
    }

    @Override
    public int getAdapterIndex(int x, int y) {
        // Page index and adapter position are the same in this mode.
        return getPageIndex(x, y);
    }

    /**
     * Min and max X equal 0 and screenWidth - layoutWidth in some order, so a narrow layout moves
     * only within the gap and a wide one only over its overflow.
     */
    @Override
    public int getMaxScrollX() {
        return Math.max(0, screenWidth - (int) layoutWidth);
    }

    /**
     * Tall documents scroll from screenHeight - layoutHeight up to 0; short ones are held at one
     * centered value.
     */
    @Override
    public int getMaxScrollY() {
        float maxScrollY;
        if (layoutHeight > screenHeight) {
            // The document is taller than the screen: the scroll range is defined by
            // the top/bottom edges of the document.
            maxScrollY = 0;
        } else {
            // The whole document fits in the screen: keep it centered vertically.
            maxScrollY = (screenHeight - layoutHeight) / 2;
        }
        return (int) maxScrollY;
    }

    @Override
    public int getMinScrollX() {
        return Math.min(0, screenWidth - (int) layoutWidth);
    }

    @Override
    public int getMinScrollY() {
        float minScrollY;
        if (layoutHeight > screenHeight) {
            // The document is taller than the screen: the scroll range is defined by
            // the top/bottom edges of the document.
            minScrollY = screenHeight - layoutHeight;
        } else {
            // The whole document fits in the screen: keep it centered vertically.
            minScrollY = (screenHeight - layoutHeight) / 2;

        }
        return (int) minScrollY;
    }

    /**
     * Returns the page whose vertical span contains the screen center, pinned to the first or last
     * page when that end of the document is visible.
     */
    @Override
    public int getPageIndex(int x, int y) {
        // If we're on the first position (or before) return it.
        if (getPageY(0) >= 0) {
            return 0;
        }
        // If we're on the last position (or after) return it.
        final int lastPageIndex = pagesY.length - 1;
        if (getPageY(lastPageIndex) + getPageHeight(lastPageIndex) <= screenHeight) {
            return pagesY.length - 1;
        }

        final int screenCenterY = y + screenHeight / 2;

        if (screenCenterY < getPageY(0)) {
            return 0;
        }

        // Otherwise do a linear search.
        final int pageCount = pagesY.length - 1;
        for (int i = 0; i < pageCount; ++i) {
            // A center in the spacing below a page still counts for that page.
            if (getPageY(i) <= screenCenterY && screenCenterY < getPageY(i + 1)) {
                return i;
            }
        }
        // The loop leaves out the last page, so a screen center at or below the top edge
        // of the last page ends up here.
        return pagesY.length - 1;
    }

    @Override
    public int getPageX(int pageIndex) {
        final float pageWidth = pageSizes.get(pageIndex).width * zoomScale;
        // Narrower pages are centered inside the layout width; the offset never goes negative.
        return (int) Math.max((layoutWidth - pageWidth) / 2f, 0) + layoutX;
    }

    @Override
    public int getPageY(int pageIndex) {
        // Page tops scale but gaps do not. Example: pagesY 820, index 1, spacing 20, zoom 1.5
        // gives 800 * 1.5 + 20 = 1220, plus layoutY.
        return (int) ((pagesY[pageIndex] - pageIndex * pageSpacing) * zoomScale + pageIndex * pageSpacing) + layoutY;
    }

    @Override
    public boolean onDoubleTap(int pivotX, int pivotY) {
        if (super.onDoubleTap(pivotX, pivotY)) {
            return true;
        }
        if (zoomScale != defaultZoomScale) {
            // We are zoomed in so zoom out.
            final int zoomedOutPivot = Zoomer.calculateZoomOutPivot(
                    (screenWidth - (int) (layoutWidth / zoomScale)) / 2,
                    (screenWidth - (int) (layoutWidth / zoomScale)) / 2 + (int) (layoutWidth / zoomScale),
                    layoutX, layoutX + (int) layoutWidth);

            zoomer.performZoom(zoomedOutPivot, pivotY, zoomScale, defaultZoomScale, 200);
        } else {
            // We are not zoomed in so zoom in.
            final float zoomInScale = zoomScale * 2.5f;
            // The pivot offset from the left and right edges of the document decides whether
            // the zoom is centered horizontally or clamped between both edges.
            int zoomedInPivotX = (int) (zoomInScale / (zoomInScale - 1) * layoutX);
            // If the left and right limits cross, the screen center is used as pivot.
            if (zoomedInPivotX >= screenWidth - zoomedInPivotX) {
                // Pivot on center of horizontal position.
                zoomedInPivotX = screenWidth / 2;
            } else {
                // Otherwise pick between the left and right edges.
                zoomedInPivotX = MathUtils.clamp(pivotX, zoomedInPivotX, screenWidth - zoomedInPivotX);
            }
            zoomer.performZoom(zoomedInPivotX, pivotY, zoomScale, zoomInScale, 200);
        }
        return true;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        if (wasZooming) {
            return false;
        }
        layoutScroller.forceFinished(true);
        // If the layout fits horizontally, ignore the horizontal part of diagonal flings.
        final int flingVelocityX = screenWidth > layoutWidth && velocityX != 0 && velocityY != 0 ? 0 : velocityX;
        LayoutManager.fling(layoutScroller, layoutX, layoutY, -flingVelocityX, -velocityY);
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
        scaleFactor = newZoomScale / zoomScale;
        zoomScale = newZoomScale;
        // Scale the dimensions of the document.
        layoutHeight = (layoutHeight - (dv.getPageCount() - 1) * pageSpacing) * scaleFactor
                + (dv.getPageCount() - 1) * pageSpacing;
        layoutWidth *= scaleFactor;

        // Scroll so that the touched point in the PDF document stays the same.
        tempPoint.set(focusX, focusY);
        dv.getPdfToDocumentViewTransformation(focusedPage, tempMatrix);
        TransformationUtils.convertViewPointToPdfPoint(tempPoint, tempMatrix);
        final float scrollX = tempPoint.x - focusedPdfPoint.x;
        final float scrollY = tempPoint.y - focusedPdfPoint.y;
        final int scrollXpx = (int) TransformationUtils.transformSize(scrollX, tempMatrix);
        // The PDF Y coordinate direction is inverted relative to screen direction.
        final int scrollYpx = (int) -TransformationUtils.transformSize(scrollY, tempMatrix);
        layoutScroller.forceFinished(true);
        layoutScroller.startScroll(layoutX, layoutY, scrollXpx, scrollYpx, 0);

        final int childCount = dv.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final PageLayout pageLayout = dv.getChildAt(i);
            measureChild(pageLayout, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
            layoutChild(pageLayout);
            // Here the document view is invalidated per child rather than each page view.
            dv.postInvalidateOnAnimation();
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
        // If the layout fits horizontally, ignore the horizontal part of diagonal scrolls.
        final int scrollDistanceX = distanceX != 0 && distanceY != 0 && screenWidth >= layoutWidth ? 0 : distanceX;
        layoutScroller.startScroll(layoutX, layoutY, -scrollDistanceX, -distanceY, 0);
        dv.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public void setPage(int page, boolean animated) {
        layoutScroller.forceFinished(true);
        // Brings the page's top edge to the screen's top edge; layoutY is applied by the scroller
        // on later frames, not now.
        layoutScroller.startScroll(layoutX, layoutY, 0, -getPageY(page),
                animated ? 200 : 0);
        dv.postInvalidateOnAnimation();
    }

    @Override
    public void setPageForZooming(int pageIndex) {
        int pageY = getPageY(pageIndex);
        int pageHeight = getPageHeight(pageIndex);
        // Offset that puts the page's vertical center at the view's center.
        final int offsetY = pageY + (pageHeight - dv.getHeight()) / 2;
        layoutScroller.forceFinished(true);
        layoutScroller.startScroll(layoutX, layoutY, 0, -offsetY, 0);
        dv.postInvalidateOnAnimation();
    }

    @Override
    public RectF snapRectToPage(RectF rectOnScreen) {
        final RectF newRect = new RectF(rectOnScreen);
        final int pageIndex = getCurrentPageIndex();
        final float scaledPageWidth = getPageWidth(pageIndex);

        // Keep the rectangle within the vertical bounds of the layout.
        final float scrollByY;
        if (layoutHeight < newRect.bottom) {
            scrollByY = layoutHeight - newRect.bottom;
        } else {
            // Only moves the rectangle down when its top lies above the layout; otherwise it is
            // left as is.
            scrollByY = -Math.min(newRect.top - layoutY, 0);
        }

        final float scrollByX;
        if (scaledPageWidth < newRect.width()) {
            // The rectangle is wider than the current page, so align its center to the page center.
            scrollByX = -(newRect.left + (int) (newRect.width() - scaledPageWidth) / 2);
        } else {
            // The rectangle is smaller than the current page, make sure it doesn't overflow horizontally.
            scrollByX = -Math.min(newRect.left, Math.max(newRect.right - scaledPageWidth, 0));
        }
        newRect.top += scrollByY;
        newRect.bottom += scrollByY;
        newRect.left += scrollByX;
        newRect.right += scrollByX;
        return newRect;
    }

    @Override
    public void snapToPage(boolean animate) {
        // If the layout fits horizontally but isn't centered, it is snapped to the center.
        // Otherwise there's no snap for this mode.
        if (layoutWidth <= screenWidth) {
            // Integer centering as in the constructor, so an already centered layout causes no
            // scroll.
            final int newLayoutX = (screenWidth - (int) layoutWidth) / 2;
            if (newLayoutX != layoutX) {
                layoutScroller.forceFinished(true);
                layoutScroller.startScroll(layoutX, layoutY, newLayoutX - layoutX, 0,
                        animate ? 200 : 0);
                dv.postInvalidateOnAnimation();
            }
        }
    }
}
