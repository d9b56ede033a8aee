/*
 * Renders one document page by layering several subviews and routes taps and long presses made on
 * it. bind attaches a page state to every subview, installs an accessibility delegate and opens a
 * debounced rendering queue. recycle detaches the state, resets the listeners and closes that
 * queue, so the view can serve another page after bind is called again. Layers are drawn in this
 * order: low-res image, tiles, text blocks, annotations, then drawables, and nothing after the
 * low-res layer is drawn unless that layer succeeds. Gestures pass through an ordered group made
 * of the annotation subview's receiver and the page click and long-press managers, and these share
 * two flags about annotation hits the listener declined.
 */
package com.pspdfkit.internal.views.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.view.ViewCompat;


import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.actions.ActionResolver;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.utilities.RxJavaUtils;
import com.pspdfkit.internal.utilities.RxQueue;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.utilities.recycler.Recyclable;
import com.pspdfkit.internal.views.page.helpers.AnnotationHitDetector;
import com.pspdfkit.internal.views.page.subview.AnnotationsSubview;
import com.pspdfkit.internal.views.page.subview.DrawableSubview;
import com.pspdfkit.internal.views.page.subview.LowResSubview;
import com.pspdfkit.internal.views.page.subview.TextBlocksSubview;
import com.pspdfkit.internal.views.page.subview.TileSubview;
import com.pspdfkit.internal.views.utils.gestures.GestureReceiver;
import com.pspdfkit.internal.views.utils.gestures.SimpleGestureReceiver;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * View responsible for all the rendering of a single page. Subviews that draw for the page are
 * used to render the different types of content.
 */
@SuppressLint("ViewConstructor")
public class PageView extends View implements Recyclable, AnnotationProvider.OnAnnotationUpdatedListener {
    /**
     * Quiet period for the rendering queue: refresh requests closer together than this collapse
     * into one render, e.g. posts at 0, 20 and 40 ms lead to a single render about 50 ms after the
     * last post.
     */
    private static final int PAGE_RENDERING_DEBOUNCE_MS = 50;

    /**
     * Only value ever posted to the rendering queue; renderQueued ignores the value, so posting it
     * just triggers a render.
     */
    private static final Integer EVENT_REFRESH_RENDERING = 1;
    private final String LOG_TAG = "PSPDF.PageView";
    @NonNull
    private final PageLayout pageLayout;
    @NonNull
    private final PageViewListener pageViewListener;
    @NonNull
    private final LowResSubview lowResSubview;
    @NonNull
    private final TileSubview tileSubview;
    @NonNull
    AnnotationsSubview annotationsSubview;
    @NonNull
    private final DrawableSubview drawableSubview;
    /**
     * May be null; every use is guarded, and when it is absent text blocks are not bound, loaded,
     * drawn, updated or recycled.
     */
    @Nullable
    private TextBlocksSubview textBlocksSubview;

    @NonNull
    private final SimpleGestureReceiver.OrderedGestureReceiverGroup pageViewGestureReceiver;
    @NonNull
    private final List<OnPageRenderedListener> onPageRenderedListeners = new ArrayList<>();

    /**
     * Page currently bound; null before bind and after recycle, which getPageTextBlock and
     * renderQueued check before doing any work.
     */
    @Nullable
    private PageLayout.State state;

    // Annotation clicked state
    private boolean annotationClicked = false;
    /**
     * Long-press counterpart of annotationClicked: AnnotationLongPressListener sets it and
     * PageViewLongPressManager clears it.
     */
    private boolean annotationLongPressed = false;

    /**
     * Receives refresh requests from refreshRenderedImage, which the debounced subscription set up
     * in prepareRenderingQueue then consumes.
     */
    private final RxQueue<Integer> renderingQueue = new RxQueue<>();
    /**
     * Subscription to renderingQueue, created by bind and disposed by recycle.
     */
    @Nullable private Disposable renderingQueueDisposable = null;

    @SuppressLint("ClickableViewAccessibility")
    public PageView(@NonNull final PageLayout pageLayout,
                    @NonNull final PageViewListener pageViewListener,
                    @NonNull final PdfConfiguration configuration,
                    @Nullable final ActionResolver actionResolver,
                    @NonNull final AnnotationHitDetector annotationHitDetector) {
        super(pageLayout.getContext());
        this.pageLayout = pageLayout;
        this.pageViewListener = pageViewListener;
        // Registers the page view listener for render events; recycle re-adds it, so it keeps
        // receiving them after the view is reused.
        addRenderListener(pageViewListener);

        lowResSubview = new LowResSubview(this, configuration);
        final DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        tileSubview = new TileSubview(this, displayMetrics);
        annotationsSubview =
                new AnnotationsSubview(this,
                        actionResolver,
                        new AnnotationClickListener(),
                        new AnnotationLongPressListener(),
                        configuration,
                        annotationHitDetector);
        drawableSubview = new DrawableSubview(this);

        // The annotation subview's receiver is listed ahead of the page click and long-press
        // managers, which rely on flags set by annotation handling of the same gesture.
        pageViewGestureReceiver = new SimpleGestureReceiver.OrderedGestureReceiverGroup(
                Arrays.asList(
                        annotationsSubview.getGestureReceiver(),
                        new PageViewClickManager(),
                        new PageViewLongPressManager()));

        setFocusable(true);

        // The platform's default focus highlight exists only from Android O (API 26) on, so it is
        // turned off only there; the view stays focusable on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setDefaultFocusHighlightEnabled(false);
        }
    }

    /**
     * Attaches a page state to every subview, installs an accessibility delegate for that page and
     * starts loading text blocks. It then opens a new rendering queue subscription and requests a
     * layout pass, which leads to onLayout and a possible first low-res render.
     */
    public void bind(@NonNull final PageLayout.State state) {
        this.state = state;
        lowResSubview.bind(state);
        tileSubview.bind(state);
        annotationsSubview.bind(state);
        drawableSubview.bind(state);
        if (textBlocksSubview != null) {
            textBlocksSubview.bind(state);
        }

        // The delegate receives the document view two levels up (this view's PageLayout, then its
        // parent), plus the bound page's document and page index.
        ViewCompat.setAccessibilityDelegate(this, new PageViewAccessibilityDelegate(getParentView().getParentView(), state.getDocument(), state.getPageIndex()));

        if (textBlocksSubview != null) {
            textBlocksSubview.loadTextBlocks();
        }
        prepareRenderingQueue();
        requestLayout();
    }

    @NonNull
    public GestureReceiver getGestureReceiver() { return pageViewGestureReceiver; }

    /**
     * Returns the local visible rectangle of the view.
     */
    @NonNull
    public Rect getLocalVisibleRect() { return pageLayout.getLocalVisibleRect(); }

    /**
     * Maps the view point into PDF space and asks the document for the text block there, using a 4
     * dp tolerance. A hit is mapped back to view space and grown by that tolerance on every side.
     * For example, at density 2 the offset is 8 px, so a block mapped to (100,100)-(200,120) is
     * returned as (92,92)-(208,128). Returns an empty rect when no page is bound and null when the
     * document finds no block.
     */
    @Nullable
    public RectF getPageTextBlock(final int x, final int y) {
        if (state == null) {
            return new RectF();
        }

        final Matrix pdfToPageViewTransformation = getPdfToPageViewTransformation();
        final PointF pdfPoint = new PointF(x, y);
        TransformationUtils.convertViewPointToPdfPoint(pdfPoint, pdfToPageViewTransformation);

        final int offset = ViewUtils.dpToPx(getContext(), 4);
        final RectF blockRect = state.getDocument().getPageTextRect(state.getPageIndex(), pdfPoint, offset);
        if (blockRect != null) {
            TransformationUtils.convertPdfRectToViewRect(blockRect, pdfToPageViewTransformation);
            blockRect.inset(-offset, -offset);
        }

        return blockRect;
    }

    @NonNull
    public PageLayout getParentView() {
        return pageLayout;
    }

    @NonNull
    public Matrix getPdfToPageViewTransformation() {
        // Delegates to PageLayout without an output matrix; the overload below passes in a matrix
        // supplied by the caller.
        return pageLayout.getPdfToViewTransformation(null);
    }

    public void getPdfToPageViewTransformation(@NonNull final Matrix out) {
        pageLayout.getPdfToViewTransformation(out);
    }

    /**
     * True only once the tile subview reports that all of its tiles are rendered.
     */
    public boolean hasRenderedHighRes() {
        return tileSubview.allTilesRendered();
    }

    public boolean hasRenderedLowRes() {
        return lowResSubview.hasRendered();
    }

    public boolean isPageVisibleToUser() {
        return pageLayout.isPageVisibleToUser();
    }

    public void onAnnotationOverlayReady() {
        lowResSubview.onPageReadyForDisplay();
    }

    @Override
    public void onAnnotationUpdated(@NonNull final Annotation annotation) {
        annotationsSubview.onAnnotationUpdated(annotation);
    }

    @Override
    public void onAnnotationCreated(@NonNull final Annotation annotation) { /* no-op */ }

    @Override
    public void onAnnotationRemoved(@NonNull final Annotation annotation) { /* no-op */ }

    @Override
    public void onAnnotationZOrderChanged(final int pageIndex, @NonNull final List<Annotation> oldOrder, @NonNull final List<Annotation> newOrder) { /* no-op */ }

    @UiThread
    @Override
    public void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);
        // The low-res layer gates the rest: if it does not draw, the tiles, text blocks,
        // annotations and drawables are skipped for this frame. The later layers are painted in
        // sequence, so each appears on top of the ones before it.
        if (!lowResSubview.draw(canvas)) {
            return;
        }

        tileSubview.draw(canvas);

        if (textBlocksSubview != null) {
            textBlocksSubview.draw(canvas);
        }

        annotationsSubview.draw(canvas);
        drawableSubview.draw(canvas);
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // Both layout and size changes retry the low-res render, because the first of these
        // callbacks may arrive before the view has a size.
        considerLowResRendering(getWidth(), getHeight());
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        considerLowResRendering(w, h);
    }

    /**
     * Renders only when the size is non-empty and the subview reports that it needs rendering;
     * e.g. a 0x800 size during layout is skipped.
     */
    private void considerLowResRendering(final int w, final int h) {
        if (w > 0 && h > 0 && lowResSubview.needsRendering()) {
            lowResSubview.render();
        }
    }

    /**
     * Subviews call this when an image is ready; the event is passed on to every registered render
     * listener.
     */
    public void onSubviewRendered(@NonNull final RenderType renderType) {
        notifyRenderListenersOfRendering(renderType);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // Clicks made programmatically or through accessibility reach the listener with no event,
        // point or annotation.
        return pageViewListener.onPageViewClicked(this, null, null, null);
    }

    /**
     * Resets the view for reuse. Listeners added through addRenderListener are dropped but the
     * page view listener is kept. Each subview releases its state, and the rendering subscription
     * is disposed, so queued refreshes stop rendering.
     */
    @Override
    public void recycle() {
        state = null;

        synchronized (onPageRenderedListeners) {
            onPageRenderedListeners.clear();
            onPageRenderedListeners.add(pageViewListener);
        }
        lowResSubview.recycle();
        tileSubview.recycle();
        annotationsSubview.recycle();
        drawableSubview.recycle();
        if (textBlocksSubview != null) {
            textBlocksSubview.recycle();
        }
        renderingQueueDisposable = RxJavaUtils.safelyDispose(renderingQueueDisposable);
    }

    public void refreshRenderedImage(final boolean alsoHighRes) {
        // Queues a refresh when high-res is requested too, or when any part of this view is on
        // screen. View.getLocalVisibleRect returns false for a fully hidden view, so a hidden page
        // skips a refresh that does not ask for high-res.
        if (alsoHighRes || getLocalVisibleRect(new Rect())) {
            renderingQueue.post(EVENT_REFRESH_RENDERING);
        }
    }

    public void setDrawableProviders(@NonNull final List<PdfDrawableProvider> drawableProviders) {
        drawableSubview.setDrawableProviders(drawableProviders);
    }

    @UiThread
    public void updateView(final boolean animated) {
        // Passes a viewport change on to each subview; only the tile subview receives the animated
        // flag.
        tileSubview.updateView(animated);
        annotationsSubview.updateView();
        drawableSubview.updateView();

        if (textBlocksSubview != null) {
            textBlocksSubview.updateView();
        }
    }

    @Override
    public boolean verifyDrawable(@NonNull final Drawable drawable) {
        // Drawables owned by the drawable subview count as this view's own, so invalidating one of
        // them redraws this view.
        return drawableSubview.managesDrawable(drawable) || super.verifyDrawable(drawable);
    }

    private void notifyRenderListenersOfRendering(@NonNull final RenderType renderType) {
        synchronized (onPageRenderedListeners) {
            // Iterating over a copy lets a listener add or remove listeners from inside its
            // callback; the lock is reentrant and is held for the whole loop.
            for (final OnPageRenderedListener onPageRenderedListener : new ArrayList<>(onPageRenderedListeners)) {
                onPageRenderedListener.onPageRendered(this, renderType);
            }
        }
    }

    private void prepareRenderingQueue() {
        // Bursts of events within PAGE_RENDERING_DEBOUNCE_MS are reduced to the last one on the
        // computation scheduler, then delivered on the main thread, where rendering runs. Values
        // and errors go to PageViewConsumer instances; completion does nothing.
        renderingQueueDisposable =
            renderingQueue.queue()
                          .debounce(PAGE_RENDERING_DEBOUNCE_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new PageViewConsumer(this, 0), new PageViewConsumer(this, 1), Functions.EMPTY_ACTION);
    }

    public static void onRenderingError(PageView pageView, Throwable throwable) {
        pageView.logRenderingError(throwable);
    }

    public static void onRenderingEvent(PageView pageView, Integer event) {
        pageView.renderQueued(event);
    }

    /** The rendering queue's consumers (PageViewConsumer) call these names. */
    public static void onRenderedValue(PageView pageView, Integer event) {
        onRenderingEvent(pageView, event);
    }

    public static void onRenderError(PageView pageView, Throwable throwable) {
        onRenderingError(pageView, throwable);
    }

    private void renderQueued(@NonNull final Integer event) {
        // Re-renders both the low-res image and the tiles whatever the event value, but only while
        // a page is bound and the view is attached; an event arriving after recycle or detach is
        // dropped.
        if (state != null && isAttachedToWindow()) {
            lowResSubview.render();
            tileSubview.render();
        }
    }

    private void logRenderingError(@NonNull final Throwable throwable) {
        PdfLog.e(LOG_TAG, throwable, "Exception in rendering queue!");
    }

    /**
     * Adds a render callback.
     */
    public void addRenderListener(@NonNull final OnPageRenderedListener renderListener) {
        synchronized (onPageRenderedListeners) {
            // Duplicates are kept, so a listener added twice is notified twice per render.
            onPageRenderedListeners.add(renderListener);
        }
    }

    /**
     * Removes a render callback.
     */
    public void removeRenderListener(@NonNull final OnPageRenderedListener renderListener) {
        synchronized (onPageRenderedListeners) {
            onPageRenderedListeners.remove(renderListener);
        }
    }

    /**
     * Forwards click events to the page view listener if the tap was performed within the view.
     */
    public class PageViewClickManager extends SimpleGestureReceiver {
        @Override
        public boolean isInterestedInTap(@NonNull final MotionEvent event) { return true; }

        @Override
        public boolean onTap(@NonNull final MotionEvent event) {
            // A tap already reported as an annotation click but not consumed by the listener sets
            // this flag; it is consumed here so the same tap is not reported a second time as a
            // plain page click.
            if (annotationClicked) {
                annotationClicked = false;
                return false;
            }

            // Check if the position is within the view surface, if it is dispatch the event.
            if (!ViewUtils.isInView(PageView.this, event)) {
                return false;
            }

            // Convert the point to PDF coordinates.
            final PointF pdfPoint = new PointF(event.getX(), event.getY());
            TransformationUtils.convertViewPointToPdfPoint(pdfPoint, getPdfToPageViewTransformation());

            return pageViewListener.onPageViewClicked(PageView.this, event, pdfPoint, null);
        }
    }

    public class PageViewLongPressManager extends SimpleGestureReceiver {
        @Override
        public boolean isInterestedInLongPress(@NonNull final MotionEvent event) { return true; }

        @Override
        public boolean onLongPress(@NonNull final MotionEvent event) {
            // Same handshake as in PageViewClickManager, for long presses: a long press reported
            // on an annotation and declined by the listener is not reported again as a page long
            // press.
            if (annotationLongPressed) {
                annotationLongPressed = false;
                return false;
            }

            // Check if the position is within the view surface, if it is dispatch the event.
            if (!ViewUtils.isInView(PageView.this, event)) {
                return false;
            }

            // Convert the point to PDF coordinates.
            final PointF pdfPoint = new PointF(event.getX(), event.getY());
            TransformationUtils.convertViewPointToPdfPoint(pdfPoint, getPdfToPageViewTransformation());

            return pageViewListener.onPageViewLongPress(PageView.this, event, pdfPoint, null);
        }
    }

    public class AnnotationClickListener implements AnnotationsSubview.OnAnnotationClickListener {
        @Override
        public boolean onAnnotationClicked(@NonNull final AnnotationsSubview subview,
                                           @NonNull final Annotation annotation,
                                           @NonNull final MotionEvent motionEvent,
                                           @NonNull final PointF pdfPoint,
                                           @NonNull final PointF pageViewPoint) {
            // A false result from the listener is stored in annotationClicked, for
            // PageViewClickManager to consume on the same tap.
            boolean result = pageViewListener.onPageViewClicked(PageView.this, motionEvent, pdfPoint, annotation);
            annotationClicked = !result;
            return result;
        }
    }

    public class AnnotationLongPressListener implements AnnotationsSubview.OnAnnotationLongPressListener {
        @Override
        public boolean onAnnotationLongPress(@NonNull final AnnotationsSubview subview,
                                             @NonNull final Annotation annotation,
                                             @NonNull final MotionEvent motionEvent,
                                             @NonNull final PointF pdfPoint,
                                             @NonNull final PointF pageViewPoint) {
            // A false result from the listener is stored in annotationLongPressed, for
            // PageViewLongPressManager to consume on the same long press.
            boolean result = pageViewListener.onPageViewLongPress(PageView.this, motionEvent, pdfPoint, annotation);
            annotationLongPressed = !result;
            return result;
        }
    }

    /**
     * Receives page clicks and long presses, plus render events through OnPageRenderedListener.
     * The annotation argument is null for hits outside annotations, and event, point and
     * annotation are all null when the call comes from performClick.
     */
    public interface PageViewListener extends OnPageRenderedListener {
        boolean onPageViewClicked(
            @NonNull final PageView pageView,
            @Nullable final MotionEvent motionEvent,
            @Nullable final PointF pdfPoint,
            @Nullable final Annotation annotation);

        boolean onPageViewLongPress(
            @NonNull final PageView pageView,
            @Nullable final MotionEvent motionEvent,
            @Nullable final PointF pdfPoint,
            @Nullable final Annotation annotation);
    }

    /**
     * Base class for the parts of a page that draw into the parent {@link PageView}.
     */
    public static abstract class Subview implements Recyclable {
        protected static final int PAGE_NOT_SET = -1;

        @NonNull
        protected final PageView pageView;

        @Nullable
        protected PageLayout.State state;

        public Subview(@NonNull final PageView pageView) {
            this.pageView = pageView;
        }

        /**
         * Returns whether drawing succeeded; PageView checks this only for the low-res subview,
         * where false ends the frame.
         */
        public abstract boolean draw(@NonNull final Canvas canvas);

        /**
         * Binds a page state to the subview.
         *
         * @param pageState the state to bind
         */
        public void bind(@NonNull final PageLayout.State pageState) {
            this.state = pageState;
        }

        /**
         * Updates the view in response to windowing changes.
         */
        public abstract void updateView();

        @Override
        public void recycle() {
            state = null;
        }
    }

    /** Represents the type of a rendered image. */
    public enum RenderType {
        /** Low resolution view of the whole page. */
        LowRes,
        /** High resolution view of a part of the page. */
        Detail
    }

    /**
     * Listens for {@link PageView} render events.
     */
    public interface OnPageRenderedListener {
        /**
         * Called from notifyRenderListenersOfRendering while the lock on the listener list is
         * held.
         */
        void onPageRendered(@NonNull final PageView pageView, @NonNull final PageView.RenderType renderType);
    }
}
