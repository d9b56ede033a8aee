/*
 * Lays out a document with one page per viewport slot and lets the user zoom and pan only inside
 * the current page, while page changes move the whole document view. Two scrollers work together:
 * documentScroller moves the document view between viewport slots, and pageScroller moves the
 * current page's offset (currPageX, currPageY) inside its slot. computeScroll drives both on every
 * animation frame. It first finishes any document motion, then adopts a new current page once the
 * viewport rests on one, and only then applies page motion. Gesture callbacks and zoom helpers
 * start these scrollers or hand target rectangles to a Zoomer, and snapToPage recentres or
 * rescales the page when a gesture ends.
 */
package com.pspdfkit.internal.views.document.manager.single_page.paginated;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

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
import com.pspdfkit.internal.views.document.manager.single_page.SinglePageLayoutManager;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.internal.views.utils.Zoomer;
import com.pspdfkit.utils.Size;

/**
 * Only the current page has its own scale and offset. Every other page is sized with
 * defaultZoomScale and placed at the default centred offset, so measuring, layout and zoom queries
 * all branch on currPageIndex.
 */
abstract class PaginatedLayoutManager extends SinglePageLayoutManager {

    /** Current position within page. */
    protected int currPageX, currPageY;

    /** Starting document X, Y for fling. */
    protected int flingStartX, flingStartY;

    /** Current index of the page we are zoomed into. */
    protected int currPageIndex = 0;

    /** Zoom scale for the current page. */
    protected float currPageScale;

    /** True if the viewport is on the currently active page. */
    protected boolean viewportSettled = true;

    /** Scroller that controls scrolling / panning and scaling. */
    protected OverScroller documentScroller;

    /** Flinger for zooming on a page. */
    protected Scroller pageScroller;

    /** Zoomer that allows for clever zooming actions. */
    private final Zoomer zoomer;

    /** True during scaling based gestures. */
    protected boolean wasZooming;

    /**
     * Page whose child is measured and laid out again after the current page changes. It is
     * updated to the new index afterwards, so the old page's child is sized again at the default
     * scale.
     */
    private int previousCurrPageIndex = 0;

    /** The zoom scale that we consider to be the default. Anything else is considered zoomed. */
    protected final float NON_ZOOMED_SCALE = 1f;

    /** Set when a scale gesture begins, true only if the viewport is settled on the current page. */
    private boolean isZooming = false;

    /**
     * PDF-space position under the gesture focus when scaling begins. Each onScale compares the
     * new focus against it to pan the page.
     */
    private final PointF focusedPdfPoint = new PointF();

    /**
     * Reused for the PDF-to-view transform on every scale event instead of allocating a new
     * matrix.
     */
    private final Matrix tempMatrix = new Matrix();

    public PaginatedLayoutManager(
        @NonNull DocumentView dv,
        int screenWidth, int screenHeight,
        float defaultZoomScale,
        float minZoomScale, float maxZoomScale,
        int pageInterval,
        boolean fitToScreen,
        @NonNull PageIndexConverter pageIndexConverter) {
        super(dv, screenWidth, screenHeight, defaultZoomScale, minZoomScale, maxZoomScale,
            pageInterval, fitToScreen, pageIndexConverter);

        final Context context = dv.getContext();
        this.documentScroller = new OverScroller(context);
        this.pageScroller = new Scroller(context);
        this.zoomer = new Zoomer(dv, this);

        // currPageIndex is still 0 here, so the starting offsets centre the first page at the
        // default scale.
        currPageX = getDefaultPageX();
        currPageY = getDefaultPageY();
    }

    /**
     * Builds the bounds a target rectangle may occupy. They run from the page's left/top edge (or
     * the screen origin if the page starts inside the screen) to whichever reaches further, the
     * page's far edge or the screen's. Example: currPageX -200, page width 1800 and screen 1080
     * give left -200 and right 1600, so a zoom target can't pan past the page.
     */
    private void clampScreenRectToPage(@NonNull RectF screenRect, int pageIndex) {
        final int left = Math.min(currPageX, 0);
        final int top = Math.min(currPageY, 0);
        final int right = Math.max(left + getPageWidth(pageIndex), screenWidth);
        final int bottom = Math.max(top + getPageHeight(pageIndex), screenHeight);

        final RectF translatedPageRect = new RectF(left, top, right, bottom);
        DrawingUtils.clampScreenRectToRect(screenRect, translatedPageRect);
    }

    // Get the default X for the current page.
    private int getDefaultPageX() {
        // Centres the current page horizontally at the default scale and never goes below zero.
        // Screen 1080 and page width 600 at scale 1.5 give (1080-900)/2 = 90, while a page wider
        // than the screen gives 0.
        float dx = (this.screenWidth - (this.pageSizes.get(this.currPageIndex).width * defaultZoomScale)) / 2;
        return (int) Math.max(dx, 0);
    }

    // Get the default Y for the current page.
    private int getDefaultPageY() {
        // Same centring rule vertically, also floored at zero.
        float dy = (this.screenHeight - (this.pageSizes.get(this.currPageIndex).height * defaultZoomScale)) / 2;
        return (int) Math.max(dy, 0);
    }

    // Return true if the view port is exactly on the given page index. False otherwise.
    // If scroll is true, then it scroll into position.
    private boolean isViewportSettled(int pageIndex, boolean scroll) {
        // Any scroll it starts is animated.
        return isViewportSettled(pageIndex, scroll, true);
    }

    // Get the current X and Y from the page scroller.
    private void readCurrPageXYFromScroller() {
        // During a scale gesture the scroller position is used unclamped. Otherwise it is clamped
        // into the offset range for the current scale, so the page stays against the screen edges.
        if (isZooming) {
            currPageX = this.pageScroller.getCurrX();
            currPageY = this.pageScroller.getCurrY();
        } else {
            this.currPageX = MathUtils.clamp(this.pageScroller.getCurrX(), getMinPageOffsetX(), this.getMaxPageOffsetX());
            this.currPageY = MathUtils.clamp(this.pageScroller.getCurrY(), getMinPageOffsetY(), this.getMaxPageOffsetY());
        }
    }

    /**
     * Shifts pageRect from page-layout coordinates into screen coordinates by adding the current
     * page offset, changing the caller's rectangle in place. The zoomer receives the full screen
     * rectangle together with the shifted target and the current scale.
     */
    private void zoomToPageRectImpl(@NonNull RectF pageRect, int pageIndex, long duration, boolean shouldClampToPage) {
        final RectF screenRect = new RectF(0, 0, screenWidth, screenHeight);

        pageRect.left += currPageX;
        pageRect.right += currPageX;
        pageRect.top += currPageY;
        pageRect.bottom += currPageY;

        // Only zoomToPageRect asks for clamping. zoomToScreenRect passes its rectangle through
        // after the offset shift.
        if (shouldClampToPage) {
            clampScreenRectToPage(pageRect, pageIndex);
        }

        zoomer.performZoom(screenRect, pageRect, currPageScale, duration);
    }

    @Override
    public boolean computeScroll() {
        // Document scrolling comes first. While documentScroller runs, the view is moved and
        // clamped to the scrollable range, listeners hear about the page under the scroll
        // position, and nothing else runs this frame.
        if (this.documentScroller.computeScrollOffset()) {
            final int clampedX = MathUtils.clamp(this.documentScroller.getCurrX(), 0, this.getMaxScrollX());
            final int clampedY = MathUtils.clamp(this.documentScroller.getCurrY(), 0, this.getMaxScrollY());
            this.dv.scrollTo(clampedX, clampedY);
            this.dv.notifyIfPageChanged(getPageIndex(clampedX, clampedY));
            return true;
        }

        // Once document motion stops, the page under the scroll position becomes current only if
        // the viewport sits exactly on its slot. No scroll is started here.
        final int newCurrPageIndex = this.getPageIndex(this.dv.getScrollX(), this.dv.getScrollY());
        this.viewportSettled = this.isViewportSettled(newCurrPageIndex, false);

        // Switching pages resets scale and offset through setNewCurrentPage and returns false,
        // skipping the page scroller for this frame.
        if (this.viewportSettled && this.currPageIndex != newCurrPageIndex) {
            setNewCurrentPage(newCurrPageIndex);
            this.dv.notifyIfZoomed();
            this.dv.postInvalidateOnAnimation();
            return false;
        }

        this.dv.notifyIfZoomed();

        // Page-scroller motion is applied only while the viewport rests on the current page's
        // slot. The current child is then laid out again at the new offset.
        if (this.pageScroller.computeScrollOffset()) {
            if (this.viewportSettled) {
                readCurrPageXYFromScroller();
                final PageLayout child = this.dv.getChildWithPageIndex(this.currPageIndex);
                if (child != null) {
                    layoutChild(child);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCurrentPageIndex() {
        return currPageIndex;
    }

    /**
     * Upper bound for currPageX: the free space when the scaled page is narrower than the screen,
     * otherwise 0. Page width 600 at scale 1 on a 1080 screen gives 480.
     */
    public int getMaxPageOffsetX() {
        final int clampedDocWidth = (int) (pageSizes.get(this.currPageIndex).width * currPageScale);
        return Math.max(screenWidth - clampedDocWidth, 0);
    }

    /**
     * Upper bound for currPageY, using the same rule on the heights.
     */
    public int getMaxPageOffsetY() {
        final int clampedDocHeight = (int) (pageSizes.get(this.currPageIndex).height * currPageScale);
        return Math.max(screenHeight - clampedDocHeight, 0);
    }

    /**
     * Lower bound for currPageX: 0 when the page fits, otherwise the negative overflow. Page width
     * 600 at scale 3 is 1800 pixels, so on a 1080 screen the bound is -720 and the maximum is 0.
     */
    public int getMinPageOffsetX() {
        final int clampedDocWidth = (int) (pageSizes.get(this.currPageIndex).width * currPageScale);
        return Math.min(screenWidth - clampedDocWidth, 0);
    }

    /**
     * Lower bound for currPageY, using the same rule on the heights.
     */
    public int getMinPageOffsetY() {
        final int clampedDocHeight = (int) (pageSizes.get(this.currPageIndex).height * currPageScale);
        return Math.min(screenHeight - clampedDocHeight, 0);
    }

    @Override
    public int getPageHeight(int pageIndex) {
        // Only the current page uses currPageScale; the others use defaultZoomScale. The product
        // is truncated toward zero.
        return (int) (pageIndex == currPageIndex ?
            pageSizes.get(pageIndex).height * currPageScale : pageSizes.get(pageIndex).height * defaultZoomScale);
    }

    @Override
    public int getPageWidth(int pageIndex) {
        return (int) (pageIndex == currPageIndex ?
            pageSizes.get(pageIndex).width * currPageScale : pageSizes.get(pageIndex).width * defaultZoomScale);
    }

    /**
     * A page's document X is its viewport slot's X plus the in-slot offset. The current page uses
     * the live offset and the others use the default centred offset.
     */
    @Override
    public int getPageX(int pageIndex) {
        final int viewPortIndex = pageIndexConverter.getAdapterIndexFromPageIndex(pageIndex);
        final int pageX = pageIndex == currPageIndex ? currPageX : getDefaultPageX();
        return getViewportX(viewPortIndex) + pageX;
    }

    /**
     * Vertical counterpart of getPageX.
     */
    @Override
    public int getPageY(int pageIndex) {
        final int viewPortIndex = pageIndexConverter.getAdapterIndexFromPageIndex(pageIndex);
        final int pageY = pageIndex == currPageIndex ? currPageY : getDefaultPageY();
        return getViewportY(viewPortIndex) + pageY;
    }

    @Override
    public Size getUnscaledPageSize(int pageIndex) {
        return pageSizes.get(pageIndex);
    }

    @Override
    public float getZoomScale(int pageIndex) {
        // Matches the scale used by getPageWidth and getPageHeight.
        return currPageIndex == pageIndex ? currPageScale : defaultZoomScale;
    }

    // Return true if the page is settled, false otherwise.
    public boolean isPageSettled(boolean correctViewPort) {
        // Any correction is animated. With correctViewPort false it only reports; with true it
        // also starts the zoom or scroll needed.
        return isPageSettled(correctViewPort, true);
    }

    @Override
    public boolean isZooming() {
        return this.isZooming;
    }

    @Override
    public void layoutChild(PageLayout child) {
        // Places the child at its computed document position with its scaled size, so a page that
        // isn't current is laid out at default scale and offset.
        final int pageIndex = child.getState().getPageIndex();
        final int left = getPageX(pageIndex);
        final int top = getPageY(pageIndex);
        final int right = left + getPageWidth(pageIndex);
        final int bottom = top + getPageHeight(pageIndex);
        child.layout(left, top, right, bottom);
    }

    @Override
    public void measureChild(PageLayout child, int widthMeasureSpec, int heightMeasureSpec) {
        // The two incoming values are used as measure modes for makeMeasureSpec, not as full
        // measure specs. Callers here pass View.MeasureSpec.EXACTLY.
        final int pageIndex = child.getState().getPageIndex();
        final int pageWidth = getPageWidth(pageIndex);
        final int pageHeight = getPageHeight(pageIndex);
        final int childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(pageWidth, widthMeasureSpec);
        final int childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(pageHeight, heightMeasureSpec);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    public boolean onDoubleTap(int docX, int docY) {
        // Double taps are ignored while the viewport is between page slots.
        if (!this.viewportSettled) {
            return false;
        }

        // Clears the touch flag so a later snapToPage is not skipped as an ongoing touch.
        this.isTouching = false;

        final PageLayout child = this.dv.getChildWithPageIndex(this.currPageIndex);
        // At default scale, a tap on a text block zooms to that block. The tap becomes page-local
        // pixels by adding the scroll position and subtracting the page's document position.
        if (child != null && this.currPageScale == this.defaultZoomScale) {
            final int pageX = getPageX(this.currPageIndex);
            final int pageY = getPageY(this.currPageIndex);
            final int pdfX = this.dv.getScrollX() + docX - pageX;
            final int pdfY = this.dv.getScrollY() + docY - pageY;
            final RectF textBlockBounds = child.getPageTextBlock(pdfX, pdfY);

            if (textBlockBounds != null) {
                smartZoom(textBlockBounds, this.currPageIndex, 200);
                return true;
            }
        }

        // When already zoomed, a double tap zooms back to the default scale. The pivot is computed
        // from the page rectangle centred at its unscaled size and from the zoomed page's current
        // extent.
        if (this.currPageScale != this.defaultZoomScale) {
            final float pageWidth = this.pageSizes.get(currPageIndex).width;
            final float pageHeight = this.pageSizes.get(currPageIndex).height;
            final int currPageX = this.currPageX;
            final int currPageY = this.currPageY;
            final float pageLeftF = (this.screenWidth - pageWidth) / 2f;
            final float pageTopF = (this.screenHeight - pageHeight) / 2f;
            final int pageLeft = (int) pageLeftF;
            final int pageRight = (int) (pageLeftF + pageWidth);
            final int pageTop = (int) pageTopF;
            final int pageBottom = (int) (pageTopF + pageHeight);

            final int zoomPivotOutX = Zoomer.calculateZoomOutPivot(pageLeft, pageRight, currPageX, (int) (pageWidth * this.currPageScale + currPageX));
            final int zoomPivotOutY = Zoomer.calculateZoomOutPivot(pageTop, pageBottom, currPageY, (int) (this.currPageScale * pageHeight + currPageY));

            /* If our page size is greater than the screen size, hold the zoom on the vertical tap location, otherwise, use the calculated zoom out Y location. */
            zoomer.performZoom(zoomPivotOutX, (pageHeight > this.screenHeight) ? (float) docY : zoomPivotOutY, this.currPageScale, this.defaultZoomScale, 200);
            return true;
        }

        // Otherwise it zooms in by 2.5x around the tap, keeping the pivot in a band whose margins
        // grow with the page offset. Example: from scale 1 the target is 2.5 and the factor is
        // 2.5/1.5 ≈ 1.67, so with currPageX 90 on a 1080 screen the pivot X is clamped to
        // 150..930.
        final float newScale = currPageScale * 2.5f;
        final float scale = newScale / (newScale - 1);
        final int minPivotX = (int) (this.currPageX * scale);
        final int maxPivotX = this.screenWidth - minPivotX;
        final int minPivotY = (int) (this.currPageY * scale);
        final int maxPivotY = this.screenHeight - minPivotY;

        int zoomPivotInX;
        int zoomPivotInY;

        // When the band is empty or inverted, the screen centre is used instead.
        if (minPivotX >= maxPivotX) {
            zoomPivotInX = this.screenWidth / 2;
        } else {
            zoomPivotInX = MathUtils.clamp(docX, minPivotX, maxPivotX);
        }

        if (minPivotY >= maxPivotY) {
            zoomPivotInY = this.screenHeight / 2;
        } else {
            zoomPivotInY = MathUtils.clamp(docY, minPivotY, maxPivotY);
        }
        this.zoomer.performZoom(zoomPivotInX, zoomPivotInY, this.currPageScale, newScale, 200);
        return true;
    }

    @Override
    public boolean onDown() {
        // A new touch stops any document fling at once and records the scroll position as the
        // fling start. wasZooming is reset so the gesture starts as a plain touch.
        this.wasZooming = false;
        this.isTouching = true;
        this.documentScroller.forceFinished(true);
        this.flingStartX = this.dv.getScrollX();
        this.flingStartY = this.dv.getScrollY();
        return true;
    }

    @Override
    public boolean onScale(float scaleFactor, float docX, float docY) {
        // The gesture's factor is applied to the current scale and clamped to the allowed range.
        // If clamping leaves the scale unchanged, the event is consumed with no relayout.
        float newScale = MathUtils.clamp(scaleFactor * this.currPageScale, this.minZoomScale, this.maxZoomScale);
        if (newScale == this.currPageScale) {
            return true;
        }
        this.currPageScale = newScale;

        // The new focus is turned into PDF space using the transform for the new scale. Its
        // distance from the point fixed at scale begin, sized back into view pixels, is how far
        // the page must move to keep that point under the fingers. The y delta is negated to match
        // the view's vertical direction.
        final PointF newFocus = new PointF(docX, docY);
        this.dv.getPdfToDocumentViewTransformation(currPageIndex, tempMatrix);
        TransformationUtils.convertViewPointToPdfPoint(newFocus, tempMatrix);
        final int deltaX = (int) TransformationUtils.transformSize(newFocus.x - focusedPdfPoint.x, tempMatrix);
        final int deltaY = (int) -TransformationUtils.transformSize(newFocus.y - focusedPdfPoint.y, tempMatrix);

        final PageLayout child = this.dv.getChildWithPageIndex(this.currPageIndex);
        if (child != null) {
            measureChild(child, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
            layoutChild(child);
            ViewCompat.postInvalidateOnAnimation(this.dv);
        }

        // A zero duration makes the next computeScroll apply the whole delta at once, through the
        // unclamped branch while isZooming is set.
        this.pageScroller.startScroll(this.currPageX, this.currPageY, deltaX, deltaY, 0);
        return true;
    }

    @Override
    public boolean onScaleBegin(float scaleFactor, float docX, float docY) {
        // Scaling is allowed only when the viewport rests exactly on the current page's slot.
        // Returning false declines the gesture.
        this.wasZooming = true;
        this.isZooming = this.isViewportSettled(this.currPageIndex, false);

        // The focus is stored in PDF coordinates so later scale events can compare against it
        // after the scale changes.
        this.focusedPdfPoint.set(docX, docY);
        this.dv.getPdfToDocumentViewTransformation(currPageIndex, tempMatrix);
        TransformationUtils.convertViewPointToPdfPoint(this.focusedPdfPoint, tempMatrix);

        return this.isZooming;
    }

    @Override
    public void onScaleEnd(float scaleFactor) {
        // Ending the gesture lets the offsets be clamped again and schedules a snap that fixes
        // under-zoom or off-centre placement.
        this.isZooming = false;
        postSnapToPage();
    }

    @Override
    public void onUp(boolean gestureEnded) {
        if (gestureEnded) {
            // isZooming is cleared only if no zoom animation is still running.
            if (this.zoomer.isFinished()) {
                this.isZooming = false;
            }
            this.isTouching = false;
            postSnapToPage();
        }
    }

    @Override
    public void scrollBy(int x, int y, int duration) {
        // Starts a page-scroller move from the current offset by half the screen size minus the
        // given amounts. With x = 0 on a 1080 screen, the horizontal offset moves by 540.
        this.pageScroller.startScroll(this.currPageX, this.currPageY, (this.screenWidth / 2) + -x, (this.screenHeight / 2) + -y, duration);
        this.dv.postInvalidateOnAnimation();
    }

    @Override
    public void scrollTo(@NonNull final RectF rect, final int pageIndex, final long duration, final boolean force) {
        // rect is in the PDF coordinates of pageIndex. A copy is converted to page-layout pixels,
        // so the original keeps the PDF centre passed to zoomTo.
        final RectF convertedRect = new RectF(rect);
        final Matrix matrix = getPdfToPageLayoutTransformation(pageIndex, null);
        TransformationUtils.convertPdfRectToViewRect(convertedRect, matrix);

        final RectF visiblePageRect = getVisiblePageRect();
        // A negative current index is treated as page 0.
        final int virtualCurrentPage =
            Math.max(0, getCurrentPageIndex());

        // Nothing happens when the target is on the current page and fully visible, unless force
        // is set.
        if (force || pageIndex != virtualCurrentPage || !getVisiblePageRect().contains(convertedRect)) {
            // The fit zoom is the current scale times the smaller fit ratio. It is capped at the
            // current scale and kept between the larger of the minimum and default scales and the
            // maximum. Example: scale 2, visible 1000x1600 and target 1000x400 give ratios 1 and
            // 4, so 2.
            final float widthScale = visiblePageRect.width() / convertedRect.width();
            final float heightScale = visiblePageRect.height() / convertedRect.height();
            final float newScale = getZoomScale(pageIndex);
            final float minRequiredZoom = Math.min(newScale * widthScale, newScale * heightScale);
            final float clampedZoom = MathUtils.clamp(Math.min(newScale, minRequiredZoom),
                Math.max(getMinZoomScale(), getDefaultZoomScale()), getMaxZoomScale());

            // The 100 ms delay gives a page switch time to settle. zoomTo drops the delay when the
            // page is already current.
            zoomTo((int) rect.centerX(), (int) rect.centerY(), pageIndex, clampedZoom, duration, 100);
        }
    }

    /**
     * @param position The new current page index.
     */
    public void setNewCurrentPage(int position) {
        // Negative positions become 0. The new page starts at default scale, and its offset comes
        // from getPageX/getPageY minus its slot origin while currPageIndex still names the old
        // page. It therefore gets the default centred offset, or keeps its present offset if it is
        // already current.
        position = Math.max(0, position);
        final int viewportIndex = pageIndexConverter.getAdapterIndexFromPageIndex(position);
        this.currPageScale = this.defaultZoomScale;
        this.currPageX = getPageX(position) - getViewportX(viewportIndex);
        this.currPageY = getPageY(position) - getViewportY(viewportIndex);
        this.currPageIndex = position;

        // The previously current page is measured and laid out again so it falls back to default
        // scale and offset.
        final PageLayout child = this.dv.getChildWithPageIndex(this.previousCurrPageIndex);
        if (child != null) {
            measureChild(child, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
            layoutChild(child);
        }

        this.previousCurrPageIndex = this.currPageIndex;
    }

    @Override
    public void setPage(final int position) {
        // Jumps of more than two pages are made without animation.
        final boolean animate = Math.abs(position - this.currPageIndex) <= 2;
        setPage(position, animate);
    }

    @Override
    public void smartZoom(@NonNull final RectF rect, final int pageIndex, final long duration) {
        // rect is in page-layout pixels; adding the page offset gives its screen position. The new
        // scale makes the rectangle's width fill the screen, so a 360-pixel block at scale 1 on a
        // 1080 screen zooms to 3.
        final int pageLeft = (int) rect.left + currPageX;
        final int pageRight = (int) rect.right + currPageX;
        final int pageTop = (int) rect.top + currPageY;
        final int pageBottom = (int) rect.bottom + currPageY;

        final int zoomPivotInX = Zoomer.calculateZoomOutPivot(pageLeft, pageRight, 0, this.screenWidth);
        final int zoomPivotInY = Zoomer.calculateZoomOutPivot(pageTop, pageBottom, 0, this.screenHeight);

        final float newZoomScale = this.currPageScale * this.screenWidth / rect.width();

        this.zoomer.performZoom(zoomPivotInX, zoomPivotInY, this.currPageScale, newZoomScale, duration);
    }

    @Override
    public RectF snapRectToPage(RectF roi) {
        float dx;
        float dy;

        // Moves roi against the current page size without resizing it. On an axis where roi is
        // larger than the page, roi is shifted so the page sits centred in it: page height 800 and
        // roi height 1000 give a top of -100. Otherwise it is pulled back by how far it passes the
        // page's far edge, but never past its own top or left: top 50, bottom 1700 and page 1600
        // give a shift of -50.
        final RectF croppedArea = new RectF(roi);
        final int currentPageHeight = getPageHeight(getCurrentPageIndex());
        final int currentPageWidth = getPageWidth(getCurrentPageIndex());

        if (currentPageHeight < roi.height()) {
            final int translationY = ((int) (roi.height() - ((float) currentPageHeight))) / 2;
            dy = -(croppedArea.top + translationY);
        } else {
            dy = -Math.min(croppedArea.top, Math.max(roi.bottom - currentPageHeight, 0));
        }

        if (currentPageWidth < roi.width()) {
            final int translationX = ((int) (roi.width() - ((float) currentPageWidth))) / 2;
            dx = -(croppedArea.left + translationX);
        } else {
            dx = -Math.min(croppedArea.left, Math.max(roi.right - currentPageWidth, 0));
        }

        croppedArea.top += dy;
        croppedArea.bottom += dy;
        croppedArea.left += dx;
        croppedArea.right += dx;
        return croppedArea;
    }

    @Override
    public void snapToPage() {
        snapToPage(true);
    }

    @Override
    public void zoomBy(final int pdfX, final int pdfY, final int pageIndex, final float zoomFactor, final long duration) {
        // zoomFactor is applied to currPageScale to get the absolute target scale.
        final float newZoom = this.currPageScale * zoomFactor;
        zoomTo(pdfX, pdfY, pageIndex, newZoom, duration);
    }

    @Override
    public void zoomTo(final int pdfX, final int pdfY, final int pageIndex, final float newZoom, final long duration, long delay) {
        // A page switch is made without animation, and the delay is kept only in that case, giving
        // the new page time before the zoom is measured.
        if (this.currPageIndex != pageIndex) {
            setPage(pageIndex, false);
        } else {
            delay = 0;
        }
        dv.postDelayed(() -> {
            final PointF newFocusViewPoint = new PointF(pdfX, pdfY);
            final Matrix matrix = getPdfToPageLayoutTransformation(pageIndex, null);
            TransformationUtils.convertPdfPointToViewPoint(newFocusViewPoint, matrix);

            // The target rectangle is the screen size divided by the zoom ratio, centred on the
            // point. Going from scale 1 to 2 on a 1080x1920 screen gives 540x960. It is computed
            // when the posted action runs, so it uses currPageScale as it is at that moment.
            final float scalingFactor = newZoom / this.currPageScale;

            final int twidth = (int) (this.screenWidth / scalingFactor);
            final int theight = (int) (this.screenHeight / scalingFactor);

            zoomToPageRect(
                new RectF(newFocusViewPoint.x - (twidth / 2),
                    newFocusViewPoint.y - (theight / 2),
                    newFocusViewPoint.x + (twidth / 2),
                    newFocusViewPoint.y + (theight / 2)), pageIndex, duration);
        }, delay);
    }

    @Override
    public void zoomToPageRect(RectF pageRect, final int pageIndex, final long duration) {
        // Page-layout rectangles are clamped so the zoom stays on the current page.
        zoomToPageRectImpl(pageRect, this.currPageIndex, duration, true);
    }

    @Override
    public void zoomToScreenRect(RectF rect, long duration) {
        // Goes through the same offset shift but without page clamping.
        zoomToPageRectImpl(rect, this.currPageIndex, duration, false);
    }

    // Return true if the page is settled, false otherwise.
    private boolean isPageSettled(boolean correctViewPort, boolean animateChanges) {
        final boolean needsZooming;
        final boolean needsScrolling;
        // Corrections take 200 ms when animated, or jump at once.
        final int scrollDuration = animateChanges ? 200 : 0;

        // Are we zoomed out further than the default?
        needsZooming = this.currPageScale + 0.01f < this.defaultZoomScale;

        // Primary calculations for the scroller, we're just ensuring that we don't scroll outside of the page or screen.
        final int scaledPageWidth = (int) (this.pageSizes.get(this.currPageIndex).width * this.currPageScale);
        final int scaledPageHeight = (int) (this.pageSizes.get(this.currPageIndex).height * this.currPageScale);

        int scrollWidth;
        int scrollHeight;

        // When the page is narrower than the screen, the target offset centres it. When it is
        // wider, the current offset is kept, so no scroll is needed on that axis. Example: screen
        // 1080 and scaled width 900 give 90, and an offset of 92 differs by 2 px, which triggers a
        // scroll.
        if (scaledPageWidth <= this.screenWidth) {
            scrollWidth = (this.screenWidth - scaledPageWidth) / 2;
        } else {
            scrollWidth = this.currPageX;
        }

        if (scaledPageHeight <= this.screenHeight) {
            scrollHeight = (this.screenHeight - scaledPageHeight) / 2;
        } else {
            scrollHeight = this.currPageY;
        }

        // Only scroll if the dif is greater then 1px.
        needsScrolling = Math.abs(scrollWidth - this.currPageX) > 1 || Math.abs(scrollHeight - this.currPageY) > 1;

        // If no correction was requested but the page needs one, report it as not settled.
        if (!correctViewPort && (needsZooming || needsScrolling)) {
            return false;
        }

        // Under-zoom is corrected by zooming to the page rectangle. Without fitToScreen, the
        // rectangle is narrowed to a 2-unit band around the vertical centre of the visible PDF
        // area. The method returns false so the offset check waits for a later pass.
        if (needsZooming) {
            RectF cropBox = this.document.getPageSize(currPageIndex).toRect();

            if (!fitToScreen) {
                final RectF visiblePortion = getVisiblePdfRect();
                final float pageCenter = (visiblePortion.bottom + visiblePortion.top) / 2;
                final RectF prevNextCropBox = new RectF(cropBox.left, pageCenter + 1, cropBox.right, pageCenter - 1);
                cropBox = prevNextCropBox;
            }
            this.zoomTo(cropBox, currPageIndex, scrollDuration);
            return false;
        }

        if (needsScrolling) {
            // Scrolls toward the target offset and still reports unsettled, so callers know motion
            // is pending.
            this.pageScroller.startScroll(this.currPageX, this.currPageY, scrollWidth - this.currPageX, scrollHeight - this.currPageY, scrollDuration);
            ViewCompat.postInvalidateOnAnimation(this.dv);
            return false;
        }

        return true;
    }

    /**
     * Compares the document view's scroll position with the slot origin of pageIndex, and only an
     * exact match counts. If scroll is set and they differ, documentScroller is started toward the
     * slot.
     */
    private boolean isViewportSettled(int pageIndex, boolean scroll, boolean animate) {
        final int viewportIndex = pageIndexConverter.getAdapterIndexFromPageIndex(pageIndex);
        final int dx = getViewportX(viewportIndex) - this.dv.getScrollX();
        final int dy = getViewportY(viewportIndex) - this.dv.getScrollY();

        if (dx == 0 && dy == 0) {
            return true;
        } else if (scroll) {
            this.documentScroller.startScroll(this.dv.getScrollX(), this.dv.getScrollY(), dx, dy, animate ? 200 : 0);
            ViewCompat.postInvalidateOnAnimation(this.dv);
        }
        return false;
    }

    @Override
    public void setPage(int position, boolean animate) {
        // The current page switches before any scrolling, so the slot and offsets are computed for
        // the new page.
        setNewCurrentPage(position);

        final int viewportIndex = pageIndexConverter.getAdapterIndexFromPageIndex(position);
        // When off the slot, the document scrolls from the scroller's last position to the slot
        // origin, clamped to the scrollable range. When on the slot, the page's scale and offset
        // are corrected right away.
        if (!isViewportSettled(position, false)) {
            final int startX = this.documentScroller.getCurrX();
            final int startY = this.documentScroller.getCurrY();
            final int endX = MathUtils.clamp(getViewportX(viewportIndex), 0, this.getMaxScrollX());
            final int endY = MathUtils.clamp(getViewportY(viewportIndex), 0, this.getMaxScrollY());
            this.documentScroller.startScroll(startX, startY, endX - startX, endY - startY, animate ? 200 : 0);
            ViewCompat.postInvalidateOnAnimation(this.dv);
        } else {
            isPageSettled(true);
        }
    }

    @Override
    public void snapToPage(boolean animate) {
        // computeScroll first advances any running motion; its result and the settled check decide
        // whether a snap is needed. Nothing is corrected during a scale gesture or while a finger
        // is down.
        final boolean isScrolling = computeScroll();
        final boolean isPageSettled = isPageSettled(false);

        if ((!isScrolling || !isPageSettled) && !this.isZooming) {
            if (isTouching) {
                return;
            }

            // The viewport is moved onto the slot of the page under the scroll position, then the
            // current page's scale and offset are fixed.
            final int curPageIndex = getPageIndex(this.dv.getScrollX(), this.dv.getScrollY());
            this.viewportSettled = isViewportSettled(curPageIndex, true, animate);
            isPageSettled(true, animate);
        }
    }

    @Override
    public void zoomTo(@NonNull final RectF pageRect, final int pageIndex, final long duration) {
        // After a page switch the zoom waits 500 ms; on the current page it starts on the next
        // posted run.
        int delay = 0;
        if (this.currPageIndex != pageIndex) {
            setPage(pageIndex, false);
            delay = 500;
        }
        dv.postDelayed(() -> {
            final RectF portionRect = new RectF();
            Matrix matrix = getPdfToPageLayoutTransformation(pageIndex, null);
            // pageRect is in the PDF coordinates of pageIndex and is converted into portionRect in
            // page-layout pixels before zooming.
            TransformationUtils.convertPdfRectToViewRect(pageRect, portionRect, matrix);
            zoomToPageRect(portionRect, pageIndex, duration);
        }, delay);
    }
}
