/*
 * Abstract base for the layout modes of a DocumentView. It holds the geometry they share (screen
 * size, view insets, zoom limits, page spacing) and leaves page placement, scrolling and zooming
 * to subclasses. On top of those it builds PDF-to-layout coordinate conversion, visible-rect
 * queries and view-state save and restore. It also provides a debounced snap-to-page that fires on
 * the main thread after 50 ms, and a queue of runnables that run when executeOnScrollRunnables is
 * called. A restore takes a set order: setViewState marks the state pending, moves to its page and
 * queues restoreViewState. When that runnable runs, it zooms to the saved area, clears the pending
 * state and notifies the view.
 */
package com.pspdfkit.internal.views.document.manager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.functions.Action;

import io.reactivex.rxjava3.internal.functions.Functions;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.document.PageIndexConverter;
import com.pspdfkit.internal.utilities.DrawingUtils;
import com.pspdfkit.internal.utilities.RxJavaUtils;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.utils.Size;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base class for laying out the pages of a {@link DocumentView}.
 */
public abstract class LayoutManager {

    // Minimum scroll distance necessary for fling to cause a page change
    public static final int MIN_SCROLL_DISTANCE_DP = 32;

    // Used when the current page is not set
    public static final int PAGE_NOT_SET = -1;

    // A default delay for the snapToPage action
    public static final int SNAP_TO_PAGE_DELAY = 50;

    // A general minimum fling speed for page change to register
    public static final int MIN_FLING_SPEED_FOR_PAGE_CHANGE = 2000;

    // Animation durations
    protected static final int ANIM_NONE_MS = 0;
    protected static final int ANIM_SNAP_MS = 200;

    // Default scroll delay
    protected static final int DEFAULT_SCROLL_ON_PAGE_CHANGED_DELAY = 100;

    // Default delay when calling zoomTo
    protected static final int DEFAULT_ZOOM_ON_PAGE_CHANGED_DELAY = 500;

    // Zoom factor used for double tap zooming
    protected static final float DOUBLE_TAP_ZOOM_FACTOR = 2.5f;

    /**
     * Built once and subscribed anew on each postSnapToPage call; each subscription starts its own
     * 50 ms timer that completes on the Android main thread.
     */
    @NonNull
    private final Completable snapToPageDelayCompletable = Completable.timer(SNAP_TO_PAGE_DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());

    /**
     * Each timer subscription runs this same lambda, which calls the subclass's parameterless
     * snapToPage.
     */
    @NonNull
    private final Action snapToPageAction = () -> snapToPage();

    // References to params from parent
    protected final DocumentView dv;
    protected final PdfDocument document;
    protected final float defaultZoomScale;
    protected final PageIndexConverter pageIndexConverter;
    protected int screenWidth;
    protected int screenHeight;
    // Zoom limits
    protected final float minZoomScale;
    protected final float maxZoomScale;

    // Document view insets
    protected int insetLeft = 0;
    protected int insetTop = 0;
    protected int insetOffsetLeft = 0;
    protected int insetOffsetTop = 0;

    // Page spacing
    protected final int pageSpacing;

    // User interaction
    protected boolean isTouching = false;
    /**
     * Handle of the latest scheduled snap; postSnapToPage disposes and replaces it, and isIdle
     * checks it.
     */
    @Nullable
    private io.reactivex.rxjava3.disposables.Disposable snapToPageDisposable = null;

    // Pending view state
    @Nullable
    protected ViewState pendingViewStateForRestore;

    // Scroll runnables for after onScroll
    private final List<Runnable> onScrollRunnables = new ArrayList<>();

    // Constructor

    public LayoutManager(
        DocumentView documentView, int screenWidth, int screenHeight,
        float defaultZoomScale, float minZoomScale, float maxZoomScale,
        int pageSpacing, PageIndexConverter pageIndexConverter
    ) {
        this.dv = documentView;
        this.document = documentView.getDocument();

        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        this.defaultZoomScale = defaultZoomScale;
        this.minZoomScale = minZoomScale;
        this.maxZoomScale = maxZoomScale;

        this.pageSpacing = pageSpacing;
        this.pageIndexConverter = pageIndexConverter;
    }

    // Helper

    /**
     * Calculates the real scroll distance of a fling event, required for implementing paged modes.
     *
     * @param density Pixel density.
     * @param velocity Fling velocity, (x or y).
     * @param distance Scroll offset to page.
     * @return the actual scroll distance, to be applied as offset of a page (0 signalizes no page change).
     */
    public static int adaptFlingVelocityForPaginatedScrolling(float density, int velocity, int distance) {
        // Returns distance unchanged only when the fling moves the same way as the page offset and
        // its speed reaches density times 32. For example, at density 2 the threshold is 64:
        // velocity -500 with distance -300 returns -300, velocity -50 returns 0, and velocity 500
        // with distance -300 returns 0 because the signs differ.
        final float sign = Math.signum(velocity);
        final float distanceSign  = Math.signum(distance);

        // Signs differ or distance implies no change.
        boolean shouldNotScroll = sign != distanceSign;
        boolean shouldNotScroll2 = Math.abs(velocity) < density * MIN_SCROLL_DISTANCE_DP;
        return shouldNotScroll || shouldNotScroll2 ? 0 : distance;
    }

    public static void fling(Scroller scroller, int startScrollX, int startScrollY, int velocityX, int velocityY) {
        // The whole int range is passed as the bounds, so the scroller does no clamping of its own
        // here.
        scroller.fling(
            startScrollX,
            startScrollY,
            velocityX,
            velocityY,
            Integer.MIN_VALUE, Integer.MAX_VALUE,
            Integer.MIN_VALUE, Integer.MAX_VALUE
        );
    }

    private boolean isSnapToPageActionScheduled() {
        // A null handle means no snap was ever posted; otherwise the snap counts as pending until
        // its timer completes or it is disposed.
        return snapToPageDisposable != null && !snapToPageDisposable.isDisposed();
    }

    private void restoreViewState(@NonNull ViewState viewState) {
        // Convert the center of the visible PDF rect to page layout coordinates.
        int currentPageIndex = viewState.currentPageIndex;
        float zoom = viewState.currentZoom;
        // Only the center of the saved PDF rect is used. It is mapped into the saved page's layout
        // space with that page's PDF-to-layout matrix.
        PointF currentVisibleRectCenter = DrawingUtils.getRectCenter(viewState.visiblePdfRect);
        Matrix pdfToLayout = getPdfToPageLayoutTransformation(currentPageIndex, null);
        TransformationUtils.convertPdfPointToViewPoint(currentVisibleRectCenter, pdfToLayout);

        // We then dispatch our initial rect onto the zoom and scroll manager.
        RectF targetRect = new RectF(
            currentVisibleRectCenter.x - (int) ((float) screenWidth / zoom) / 2.0f,
            currentVisibleRectCenter.y - (int) ((float) screenHeight / zoom) / 2.0f,
            currentVisibleRectCenter.x + (int) ((float) screenWidth / zoom) / 2.0f,
            currentVisibleRectCenter.y + (int) ((float) screenHeight / zoom) / 2.0f
        );
        // The rect built above is the screen size divided by the saved zoom, centered on that
        // point, with each extent cut to whole pixels before halving. For example, a 1080x1920
        // screen at zoom 2 gives a 540x960 rect. The subclass then fits the rect to the page.
        targetRect = snapRectToPage(targetRect);

        // No animation, so the restored position shows at once.
        zoomToPageRect(targetRect, currentPageIndex, ANIM_NONE_MS);

        // A restore is reported only if it is still the pending one. If setViewState ran again
        // before this runnable, this older restore still zooms, but the newer state stays pending
        // and only the newer restore notifies the view.
        if (pendingViewStateForRestore == viewState) {
            pendingViewStateForRestore = null;
            dv.onViewStateRestored(viewState);
        }
    }

    // Commons

    public void executeOnScrollRunnables() {
        // Runnables queued through postOnScroll, such as a pending view-state restore, run in the
        // order they were posted, and the queue is then emptied so each runs once.
        for (Runnable r : onScrollRunnables) {
            r.run();
        }
        onScrollRunnables.clear();
    }

    public float getDefaultZoomScale() {
        return defaultZoomScale;
    }

    public DocumentView getDocumentView() {
        return dv;
    }

    public float getMaxZoomScale() {
        return maxZoomScale;
    }

    public float getMinZoomScale() {
        return minZoomScale;
    }

    /**
     * A method to allow easy conversion from a pdf coordinate to a view coordinate within the given page.
     *
     * @param pageIndex Index of the page the transformation will map to.
     * @param toReuse A matrix that may be reused. Can be null.
     * @return A transformation matrix that will map a pdf coordinate on the page to a view coordinate.
     */
    public Matrix getPdfToPageLayoutTransformation(int pageIndex, @Nullable Matrix toReuse) {
        Matrix pdfToLayoutTransformation;
        if (toReuse != null) {
            pdfToLayoutTransformation = toReuse;
            pdfToLayoutTransformation.reset();
        } else {
            pdfToLayoutTransformation = new Matrix();
        }

        // The page transformation.
        float pageHeight = getPageHeight(pageIndex);
        // The scale is the laid-out page height over the PDF page height. The y scale is negated
        // and then shifted down by the page height, because PDF y grows upward from the page
        // bottom while layout y grows downward. For example, a 792-point page laid out 1584 px
        // tall gives scale 2, so PDF (100, 0) maps to (200, 1584) and (100, 792) maps to (200, 0).
        float pageZoomScale = pageHeight / (float) document.getPageSize(pageIndex).height;
        pdfToLayoutTransformation.setScale(pageZoomScale, -pageZoomScale);
        pdfToLayoutTransformation.postTranslate(0, pageHeight);
        return pdfToLayoutTransformation;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    @NonNull
    public ViewState getViewState() {
        // While a restore is pending, the stored state is returned as is, because the current
        // scroll and zoom do not show it yet. Otherwise a snapshot is taken from the visible PDF
        // rect, the current page and that page's zoom.
        return pendingViewStateForRestore != null
            ? pendingViewStateForRestore
            : new ViewState(getVisiblePdfRect(), getCurrentPageIndex(), getZoomScale(getCurrentPageIndex()));
    }

    /**
     * Returns the visible rect of the page associated with it's coordinate system.
     *
     * @param pageIndex Index of the page to retrieve the visible rect from.
     * @return A {@link RectF} with the corrected coordinate system.
     */
    public RectF getVisiblePageRect(int pageIndex) {
        RectF visibleRect = new RectF();
        // Subtracting the page's layout position from the scroll offset puts the rect in that
        // page's coordinates. It can reach past the page's edges or lie wholly outside it, and its
        // size always equals the screen size.
        visibleRect.left = dv.getScrollX() - getPageX(pageIndex);
        visibleRect.top = dv.getScrollY() - getPageY(pageIndex);
        visibleRect.right = visibleRect.left + screenWidth;
        visibleRect.bottom = visibleRect.top + screenHeight;
        return visibleRect;
    }

    public RectF getVisiblePdfRect() {
        // The current page's matrix is used, so the result is in that page's PDF coordinates even
        // when other pages are also on screen.
        RectF visibleRect = getVisiblePageRect();
        TransformationUtils.convertViewRectToPdfRect(visibleRect,
            getPdfToPageLayoutTransformation(getCurrentPageIndex(), null));
        return visibleRect;
    }

    /**
     * Retrieve the rect of the current visible area.
     *
     * @return A {@link RectF} representing the visible area of the screen.
     */
    public RectF getVisibleScreenRect() {
        // The rect is relative to the current page, the same as getVisiblePageRect with no
        // arguments.
        return getVisiblePageRect();
    }

    public boolean isIdle() {
        // Idle needs all five checks to pass: no zoom running, no scroll being computed, no snap
        // timer pending, no queued scroll runnables and no pending restore.
        return !isZooming() && !computeScroll() && !isSnapToPageActionScheduled()
            && onScrollRunnables.isEmpty() && pendingViewStateForRestore == null;
    }

    public boolean isRestoringViewState() {
        return pendingViewStateForRestore != null;
    }

    public boolean isTouching() {
        return isTouching;
    }

    public void onSizeChanged(int w, int h) {
        // The offset is how far the view's left and top moved since the last call, so it must be
        // computed before insetLeft and insetTop are overwritten. For example, if left goes from 0
        // to 48, insetOffsetLeft becomes 48.
        insetOffsetLeft = dv.getLeft() - insetLeft;
        insetOffsetTop = dv.getTop() - insetTop;

        insetLeft = dv.getLeft();
        insetTop = dv.getTop();

        screenWidth = w;
        screenHeight = h;

        // This reads the new screen size set just above. The rect is shifted by the inset offset,
        // and right and bottom are then recomputed so the rect stays w by h before it is zoomed to
        // without animation.
        RectF visibleRect = getVisibleScreenRect();
        visibleRect.left += insetOffsetLeft;
        visibleRect.top += insetOffsetTop;
        visibleRect.right = visibleRect.left + screenWidth;
        visibleRect.bottom = visibleRect.top + screenHeight;

        zoomToScreenRect(visibleRect, ANIM_NONE_MS);

        // A touch in progress counts as ended, and a snap is scheduled so the layout settles on a
        // page after the resize.
        isTouching = false;
        postSnapToPage();
    }

    public void postOnScroll(Runnable r) {
        onScrollRunnables.add(r);
    }

    public void postSnapToPage() {
        // The previous timer is disposed first, so calls less than 50 ms apart keep pushing the
        // snap back and only the last one fires. Errors go to RxJava's global error handler.
        RxJavaUtils.safelyDispose(snapToPageDisposable);

        snapToPageDisposable = snapToPageDelayCompletable.subscribe(snapToPageAction, Functions.ERROR_CONSUMER);
    }

    public void setPageForZooming(int pageIndex) {
        // Moves to the page without animation.
        setPage(pageIndex, false);
    }

    public void setViewState(@NonNull ViewState viewState) {
        // The state is marked pending before the page change, so getViewState and isIdle report it
        // at once. The restore itself waits for the next executeOnScrollRunnables call.
        pendingViewStateForRestore = viewState;
        setPageForZooming(viewState.currentPageIndex);
        postOnScroll(() -> restoreViewState(viewState));
    }

    public void zoomTo(int pageIndex, int left, int top, float zoom, long durationMs) {
        // Falls back to the default delay of 500 ms.
        zoomTo(pageIndex, left, top, zoom, durationMs, DEFAULT_ZOOM_ON_PAGE_CHANGED_DELAY);
    }

    public RectF getVisiblePageRect() {
        return getVisiblePageRect(getCurrentPageIndex());
    }

    // Main page manipulations (zooming and scroll)

    public abstract boolean computeScroll();

    public abstract int getAdapterIndex(int pageIndex, int viewIndex);

    public abstract int getCurrentPageIndex();

    public abstract int getMaxScrollX();

    public abstract int getMaxScrollY();

    public abstract int getPageHeight(int pageIndex);

    public abstract int getPageIndex(int adapterIndex, int viewIndex);

    public abstract int getPageWidth(int pageIndex);

    public abstract int getPageX(int pageIndex);

    public abstract int getPageY(int pageIndex);

    public abstract int getSiblingPageIndex(int viewIndex);

    public abstract Size getUnscaledPageSize(int pageIndex);

    public abstract int getViewportX(int pageIndex);

    public abstract int getViewportY(int pageIndex);

    public abstract float getZoomScale(int pageIndex);

    public abstract void layoutChild(PageLayout child);

    public abstract boolean onDoubleTap(int x, int y);

    public abstract boolean onDown();

    public abstract boolean onFling(int velocityX, int velocityY);

    public abstract boolean onScale(float focusX, float focusY, float scaleFactor);

    public abstract boolean onScaleBegin(float focusX, float focusY, float scaleFactor);

    public abstract void onScaleEnd(float scaleFactor);

    public abstract boolean onScroll(int deltaX, int deltaY);

    public abstract void onUp(boolean scrolledTo);

    public abstract void scrollBy(int dx, int dy, int duration);

    public abstract void scrollTo(RectF pageRegion, int pageIndex, long duration, boolean keepCurrentZoom);

    public abstract void setPage(int pageIndex);

    public abstract void setPage(int pageIndex, boolean animated);

    public abstract void smartZoom(RectF pageRegion, int pageIndex, long delay);

    public abstract RectF snapRectToPage(RectF rect);

    public abstract void snapToPage();

    public abstract void snapToPage(boolean animate);

    public abstract boolean isZooming();

    public abstract void measureChild(PageLayout child, int widthMeaseSpec, int heightMeasureSpec);

    public abstract void zoomBy(int pageIndex, int left, int top, float zoom, long duration);

    public abstract void zoomTo(int pageIndex, int left, int top, float zoom, long duration, long delayMs);

    public abstract void zoomTo(RectF pageRegion, int pageIndex, long delay);

    public abstract void zoomToPageRect(RectF pageRect, int pageIndex, long duration);

    public abstract void zoomToScreenRect(RectF screenRect, long duration);

    // Scrollbars

    public abstract int getHorizontalScrollbarOffset();

    public abstract int getHorizontalScrollbarRange();

    public abstract int getVerticalScrollbarOffset();

    public abstract int getVerticalScrollbarRange();

    // Inner classes

    public static class ViewState implements Parcelable {
        public static final Parcelable.Creator<ViewState> CREATOR = new Parcelable.Creator<ViewState>() {
            @NonNull
            @Override
            public ViewState createFromParcel(@NonNull Parcel source) {
                return new ViewState(source);
            }

            @NonNull
            @Override
            public ViewState[] newArray(int size) {
                return new ViewState[size];
            }
        };

        public final RectF visiblePdfRect;
        public final float currentZoom;
        public final int currentPageIndex;

        public ViewState(RectF visiblePdfRect, int pageIndex, float zoom) {
            this.visiblePdfRect = visiblePdfRect;
            this.currentZoom = zoom;
            this.currentPageIndex = pageIndex;
        }

        public ViewState(Parcel source) {
            // Fields are read in the order writeToParcel writes them (rect, page index, zoom).
            // Changing one side without the other would misread the parcel.
            this.visiblePdfRect = source.readParcelable(RectF.class.getClassLoader());
            this.currentPageIndex = source.readInt();
            this.currentZoom = source.readFloat();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NonNull
        @Override
        public String toString() {
            // Only the rect's center is printed, not its bounds.
            return "ViewState{" +
                "visibleRectCenter=" + new PointF(visiblePdfRect.centerX(), visiblePdfRect.centerY()) +
                ", currentZoom=" + currentZoom +
                ", currentPageIndex=" + currentPageIndex +
                '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order must match the parcel constructor's read order.
            dest.writeParcelable(visiblePdfRect, flags);
            dest.writeInt(currentPageIndex);
            dest.writeFloat(currentZoom);
        }
    }
}
