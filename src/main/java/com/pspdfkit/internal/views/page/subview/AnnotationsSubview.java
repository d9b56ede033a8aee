/*
 * Loads one page's annotations in the background and shows them as drawables that it positions,
 * draws and routes touches to. Binding to a page state starts a load. Any earlier load is disposed
 * first. The drawable list is replaced on the main thread. A separate raw annotation list serves
 * the hit detector. Taps and long presses are resolved to an annotation, converted to PDF
 * coordinates and passed to the injected listeners. Drawables get touch-feedback calls. Updates to
 * an annotation on the bound page trigger a full reload.
 */
package com.pspdfkit.internal.views.page.subview;



import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.ActionResolver;
import com.pspdfkit.annotations.actions.UriAction;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.annotations.AnnotationDrawable;
import com.pspdfkit.internal.annotations.drawing.LinkAnnotationDrawable;
import com.pspdfkit.internal.utilities.PresentationUtils;
import com.pspdfkit.internal.utilities.RxJavaUtils;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.internal.views.page.helpers.AnnotationHitDetector;
import com.pspdfkit.internal.views.utils.gestures.GestureReceiver;
import com.pspdfkit.internal.views.utils.gestures.SimpleGestureReceiver;
import com.pspdfkit.media.MediaUri;
import com.pspdfkit.utils.PdfLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AnnotationsSubview extends PageView.Subview implements AnnotationProvider.OnAnnotationUpdatedListener {
    private static final String LOG_TAG = "PSPDF.AnnotSubview";
    /**
     * Drawables for the current page, in hit-test and draw order. The list object is also the lock
     * shared by drawing, layout, touch lookup, reloading and recycling, so it is only cleared and
     * refilled, never reassigned.
     */
    final List<AnnotationDrawable> annotationDrawables;
    /**
     * Raw annotations handed to the hit detector. It is null from the start of each reload until
     * storeAnnotations runs, and taps find nothing from the hit detector meanwhile.
     */
    private List<Annotation> annotations;
    /**
     * Subscription of the load in flight; it is disposed before each new load and on recycle.
     */
    private Disposable annotationsDisposable;
    private final OnAnnotationClickListener onAnnotationClickListener;
    private final OnAnnotationLongPressListener onAnnotationLongPressListener;
    private final boolean isVideoPlaybackEnabled;
    private final GestureReceiver gestureReceiver;
    /**
     * Copied from the configuration at construction, so later changes to the configuration's list
     * are not seen here.
     */
    private final ArrayList<AnnotationType> excludedAnnotationTypes;
    private final ActionResolver actionResolver;
    /**
     * Scratch matrix shared by every method; each use refills it from the page view right before
     * reading it.
     */
    private final Matrix pageToViewMatrix;
    private final AnnotationHitDetector annotationHitDetector;

    public class AnnotationSubviewGestureReceiver extends SimpleGestureReceiver {
        private static final int SMALL_AREA_WIDTH_DP = 128;
        private static final int SMALL_AREA_HEIGHT_DP = 64;
        private static final long LARGER_AREA_HIGHLIGHT_DELAY_MS = 100L;
        /**
         * The drawable pressed in the current gesture, set in onDown and cleared in onUp or
         * onCancel.
         */
        private AnnotationDrawable touchedAnnotationDrawable;

        /**
         * Linear scan that returns the first drawable, in list order, whose screen rect contains
         * the event point. Each rect is first widened to a touchable size, so small annotations
         * still catch a finger. Coordinates are truncated to int before the test. It returns null
         * for an empty list or a miss.
         */
        private AnnotationDrawable getTouchedAnnotationDrawable(MotionEvent event) {
            synchronized (AnnotationsSubview.this.annotationDrawables) {
                Iterator iterator = AnnotationsSubview.this.annotationDrawables.iterator();

                AnnotationDrawable annotationDrawable;
                RectF rect;
                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }

                    annotationDrawable = (AnnotationDrawable) iterator.next();
                    rect = annotationDrawable.getPagePosition().getScreenRect();
                    rect = new RectF(ViewUtils.ensureTouchableRect(AnnotationsSubview.this.pageView.getContext(), rect));
                } while (!rect.contains((int) event.getX(), (int) event.getY()));

                return annotationDrawable;
            }
        }

        @Override
        public boolean onTap(MotionEvent event) {
            // Two lookups run: the hit detector over the raw annotations, and the drawable scan
            // over enlarged screen rects. The drawable's annotation wins when both find something.
            Annotation touchedAnnotation = this.getTouchedAnnotation(event);
            AnnotationDrawable touchedDrawable = this.getTouchedAnnotationDrawable(event);
            Annotation targetAnnotation = null;
            if (touchedDrawable != null) {
                targetAnnotation = touchedDrawable.getAnnotation();
            } else {
                targetAnnotation = touchedAnnotation;
            }

            if (targetAnnotation == null) {
                return false;
            } else {
                PointF pointInView = new PointF(event.getX(), event.getY());
                PointF pointInPage = new PointF(pointInView.x, pointInView.y);
                // The view point is copied and then mapped in place into PDF page space, so the
                // listener gets both coordinate systems.
                AnnotationsSubview.this.pageView.getPdfToPageViewTransformation(AnnotationsSubview.this.pageToViewMatrix);
                TransformationUtils.convertViewPointToPdfPoint(pointInPage, AnnotationsSubview.this.pageToViewMatrix);
                // When the hit detector found a rendered annotation of a different type than the
                // drawable's, for example a note lying under a link's enlarged touch area, that
                // annotation is clicked instead and the drawable gets no tap.
                if (touchedAnnotation != null && targetAnnotation.getType() != touchedAnnotation.getType() && AnnotationsSubview.this.isRendered(touchedAnnotation)) {
                    AnnotationsSubview.this.onAnnotationClickListener.onAnnotationClicked(AnnotationsSubview.this, touchedAnnotation, event, pointInPage, pointInView);
                } else if (!AnnotationsSubview.this.isRendered(targetAnnotation) || !AnnotationsSubview.this.onAnnotationClickListener.onAnnotationClicked(AnnotationsSubview.this, targetAnnotation, event, pointInPage, pointInView)) {
                    if (touchedDrawable != null) {
                        touchedDrawable.onTap();
                    }
                }

                // Returns false in every case, so the tap is never reported as consumed from here.
                return false;
            }
        }

        @Override
        public boolean isInterestedInTap(MotionEvent event) {
            return this.getTouchedAnnotation(event) != null;
        }

        /**
         * Returns null until a load has stored the raw list.
         */
        private Annotation getTouchedAnnotation(MotionEvent event) {
            if (AnnotationsSubview.this.annotations != null) {
                AnnotationsSubview.this.pageView.getPdfToPageViewTransformation(AnnotationsSubview.this.pageToViewMatrix);
                return AnnotationsSubview.this.annotationHitDetector.getTouchedAnnotation(event, AnnotationsSubview.this.pageToViewMatrix);
            }
            return null;
        }

        @Override
        public boolean onLongPress(MotionEvent event) {
            // Same lookup order as onTap but without the type comparison. The drawable found first
            // wins; otherwise the hit detector's result is used.
            AnnotationDrawable touchedDrawable = this.getTouchedAnnotationDrawable(event);
            Annotation annotation = null;
            if (touchedDrawable != null) {
                annotation = touchedDrawable.getAnnotation();
            } else {
                annotation = this.getTouchedAnnotation(event);
            }

            if (annotation != null) {
                PointF pointInView = new PointF(event.getX(), event.getY());
                PointF pointInPage = new PointF(pointInView.x, pointInView.y);
                AnnotationsSubview.this.pageView.getPdfToPageViewTransformation(AnnotationsSubview.this.pageToViewMatrix);
                TransformationUtils.convertViewPointToPdfPoint(pointInPage, AnnotationsSubview.this.pageToViewMatrix);
                if (AnnotationsSubview.this.isRendered(annotation)) {
                    // Not-rendered annotations fall through to false; otherwise the long-press
                    // listener's answer is returned.
                    return AnnotationsSubview.this.onAnnotationLongPressListener.onAnnotationLongPress(AnnotationsSubview.this, annotation, event, pointInPage, pointInView);
                }
            }

            return false;
        }

        @Override
        public boolean isInterestedInLongPress(MotionEvent event) {
            // Depends on onDown having already run for this gesture, since it checks the drawable
            // remembered there rather than running a new lookup.
            return this.touchedAnnotationDrawable != null;
        }

        @Override
        public void onDown(MotionEvent event) {
            // A previous drawable still marked as pressed, when no up or cancel arrived, is reset
            // before the new press is tracked.
            if (this.touchedAnnotationDrawable != null) {
                this.touchedAnnotationDrawable.onTouchReset();
            }

            this.touchedAnnotationDrawable = this.getTouchedAnnotationDrawable(event);
            if (this.touchedAnnotationDrawable != null) {
                this.touchedAnnotationDrawable.onTouchDown();
                AnnotationsSubview.this.pageView.getPdfToPageViewTransformation(AnnotationsSubview.this.pageToViewMatrix);
                // The screen rect is refreshed with the current transformation so the size check
                // below uses the page's present zoom.
                this.touchedAnnotationDrawable.getPagePosition().updatePageRect(AnnotationsSubview.this.pageToViewMatrix);
                // A drawable counts as large only when it is more than 64dp tall and more than
                // 128dp wide. For example, 200dp by 100dp qualifies, while 200dp by 50dp does not.
                boolean isLargeArea = this.touchedAnnotationDrawable.getPagePosition().getScreenRect().height() > ViewUtils.dpToPx(AnnotationsSubview.this.pageView.getContext(), 64) && this.touchedAnnotationDrawable.getPagePosition().getScreenRect().width() > ViewUtils.dpToPx(AnnotationsSubview.this.pageView.getContext(), 128);
                // Large areas redraw after 100 ms, so a brief touch such as the start of a scroll
                // does not flash a highlight. Small ones redraw at once.
                AnnotationsSubview.this.pageView.postInvalidateDelayed(isLargeArea ? 100L : 0L);
            }

        }

        @Override
        public void onUp(MotionEvent event) {
            if (this.touchedAnnotationDrawable != null) {
                // Releasing ends the pressed state and forgets the drawable; the redraw removes
                // the highlight.
                this.touchedAnnotationDrawable.onTouchUp();
                this.touchedAnnotationDrawable = null;
                AnnotationsSubview.this.pageView.postInvalidate();
            }

        }

        @Override
        public void onCancel(MotionEvent event) {
            if (this.touchedAnnotationDrawable != null) {
                // Cancel uses onTouchReset instead of onTouchUp, so an aborted gesture is not
                // treated as a release.
                this.touchedAnnotationDrawable.onTouchReset();
                this.touchedAnnotationDrawable = null;
                AnnotationsSubview.this.pageView.postInvalidate();
            }

        }
    }

    /**
     * Return value is passed back from onLongPress as whether the gesture was handled.
     */
    public interface OnAnnotationLongPressListener {
        boolean onAnnotationLongPress(AnnotationsSubview subview, Annotation annotation, MotionEvent event, PointF pdfPoint, PointF viewPoint);
    }

    /**
     * A false return lets the touched drawable react to the tap on its own.
     */
    public interface OnAnnotationClickListener {
        boolean onAnnotationClicked(AnnotationsSubview subview, Annotation annotation, MotionEvent event, PointF pdfPoint, PointF viewPoint);
    }

    public AnnotationsSubview(PageView pageView, ActionResolver actionResolver, OnAnnotationClickListener onAnnotationClickListener, OnAnnotationLongPressListener onAnnotationLongPressListener, PdfConfiguration configuration, AnnotationHitDetector annotationHitDetector) {
        super(pageView);
        // Subclasses of the touch lookup rely on this list being non-null from construction, even
        // before any load.
        this.annotationDrawables = new ArrayList();
        this.gestureReceiver = new AnnotationSubviewGestureReceiver();
        this.pageToViewMatrix = new Matrix();
        this.actionResolver = actionResolver;
        this.onAnnotationClickListener = onAnnotationClickListener;
        this.onAnnotationLongPressListener = onAnnotationLongPressListener;
        this.isVideoPlaybackEnabled = configuration.isVideoPlaybackEnabled();
        // The excluded types are copied from the configuration into a private list.
        this.excludedAnnotationTypes = new ArrayList(configuration.getExcludedAnnotationTypes());
        this.annotationHitDetector = annotationHitDetector;
    }

    // Static entry points through which the loading pipeline's callbacks reach this subview.
    public static void invokeOnAnnotationsLoaded(AnnotationsSubview subview, List list) {
        subview.onAnnotationsLoaded(list);
    }

    public static void invokeLogLoadError(Throwable throwable) {
        logLoadError(throwable);
    }

    public static void invokeStoreAnnotations(AnnotationsSubview subview, List list) {
        subview.storeAnnotations(list);
    }

    public static AnnotationDrawable invokeCreateAnnotationDrawable(AnnotationsSubview subview, Annotation annotation) {
        return subview.createAnnotationDrawable(annotation);
    }

    public static boolean invokeIsDisplayableLink(AnnotationsSubview subview, Annotation annotation) {
        return subview.isDisplayableLink(annotation);
    }

    // The names AnnotationsSubviewDelegate calls.
    public static void consumeAnnotations(AnnotationsSubview subview, List list) {
        invokeStoreAnnotations(subview, list);
    }

    public static void consumeAnnotationsUpdate(AnnotationsSubview subview, List list) {
        invokeOnAnnotationsLoaded(subview, list);
    }

    public static AnnotationDrawable mapAnnotation(AnnotationsSubview subview, Annotation annotation) {
        return invokeCreateAnnotationDrawable(subview, annotation);
    }

    public static boolean filterAnnotation(AnnotationsSubview subview, Annotation annotation) {
        return invokeIsDisplayableLink(subview, annotation);
    }

    @Override
    public boolean draw(Canvas canvas) {
        // Holding the lock keeps a reload or recycle from clearing the list mid-draw.
        synchronized (this.annotationDrawables) {
            if (this.annotationDrawables.isEmpty()) {
                // False tells the caller that nothing was drawn for an empty page.
                return false;
            }

            Iterator iterator = this.annotationDrawables.iterator();

            while (iterator.hasNext()) {
                AnnotationDrawable annotationDrawable = (AnnotationDrawable) iterator.next();
                annotationDrawable.draw(this.pageView.getContext(), canvas);
            }
        }

        return true;
    }

    @Override
    public void updateView() {
        synchronized (this.annotationDrawables) {
            this.pageView.getPdfToPageViewTransformation(this.pageToViewMatrix);

            AnnotationDrawable annotationDrawable;
            // The update step of this for loop calls updateDisplay on each drawable with the
            // freshly filled matrix, after the body fetches it.
            for (Iterator iterator = this.annotationDrawables.iterator(); iterator.hasNext(); annotationDrawable.updateDisplay(this.pageToViewMatrix)) {
                annotationDrawable = (AnnotationDrawable) iterator.next();
            }
        }

    }

    @Override
    public void bind(PageLayout.State state) {
        // The base class stores the state first; loadAnnotations needs it and throws without it.
        super.bind(state);
        this.loadAnnotations();
    }


    private void loadAnnotations() {
        if (this.state == null) {
            throw new IllegalStateException("Trying to load the annotations in AnnotationsSubview while the State is not initialized, meaning that the view was never bound to the page, or already recycled.");
        } else {
            this.annotations = null;
            // The cached annotation list is cleared before the reload starts, so the hit test
            // returns nothing until storeAnnotations runs again. The previous load is disposed
            // before the new one starts, and the result is delivered on the
            // scheduler from SchedulerProvider.
            this.annotationsDisposable = RxJavaUtils.safelyDispose(this.annotationsDisposable);
            // The whole page list passes through doOnNext, then each annotation is filtered and
            // mapped one by one, and the results are collected into one list. Each stage receives
            // an AnnotationsSubviewDelegate with an index from 0 to 3. Errors are only logged,
            // which leaves the previous drawables on screen.
            this.annotationsDisposable = this.state.getDocument().getAnnotationProvider().getAnnotationsAsync(this.state.getPageIndex()).doOnNext(new AnnotationsSubviewDelegate(this, 0)).flatMapIterable(annotations -> annotations).filter(new AnnotationsSubviewDelegate(this, 1)).map(new AnnotationsSubviewDelegate(this, 2)).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new AnnotationsSubviewDelegate(this, 3), throwable -> invokeLogLoadError((Throwable) throwable));
        }
    }

    private void storeAnnotations(List<Annotation> annotations) {
        this.annotations = annotations;
    }

    /**
     * A link whose URI action points to a video is dropped when video playback is disabled. When
     * playback is enabled, or the action is not a URI action, or the URI is null, a rendered link
     * is kept. Non-link annotations are always rejected.
     */
    private boolean isDisplayableLink(Annotation annotation) {
        if (!isRendered(annotation)) {
            return false;
        } else if (annotation.getType() != AnnotationType.LINK) {
            return false;
        } else {
            LinkAnnotation linkAnnotation = (LinkAnnotation) annotation;
            if (!this.isVideoPlaybackEnabled) {
                Action action = linkAnnotation.getAction();
                if (action instanceof UriAction) {
                    UriAction uriAction = (UriAction) action;
                    if (uriAction.getUri() != null) {
                        return !MediaUri.parse(uriAction.getUri()).isVideoUri();
                    }
                }
            }

            return true;
        }
    }

    private boolean isRendered(Annotation annotation) {
        // XOR with true negates, so an annotation passes this step only when its type is not
        // excluded.
        boolean shouldRender = this.excludedAnnotationTypes.contains(annotation.getType()) ^ true;
        if (shouldRender) {
            // The presentation check is consulted only for types that are not excluded.
            shouldRender = PresentationUtils.isAnnotationRendered(annotation);
        }

        return shouldRender;
    }

    private AnnotationDrawable createAnnotationDrawable(Annotation annotation) {
        AnnotationDrawable annotationDrawable;
        if (annotation.getType() == AnnotationType.LINK) {
            // Links get a specialized drawable that can resolve their action through the action
            // resolver; every other type gets the plain drawable.
            annotationDrawable = new LinkAnnotationDrawable((LinkAnnotation) annotation, this.actionResolver);
        } else {
            annotationDrawable = new AnnotationDrawable(annotation);
        }

        return annotationDrawable;
    }

    private void onAnnotationsLoaded(List<AnnotationDrawable> annotationDrawables) {
        PdfLog.d("PSPDF.AnnotSubview", "Link annotations retrieved.");
        synchronized (this.annotationDrawables) {
            // Contents are replaced under the lock rather than swapping the list, since the list
            // is also the shared monitor.
            this.annotationDrawables.clear();
            this.annotationDrawables.addAll(annotationDrawables);
        }

        // New drawables have no screen position until updateView maps them with the current
        // matrix. Only after that does the invalidate draw them in place.
        this.updateView();
        this.pageView.invalidate();
    }

    private static void logLoadError(Throwable throwable) {
        PdfLog.e("PSPDF.AnnotSubview", throwable, "Exception while retrieving link annotations.");
    }

    public GestureReceiver getGestureReceiver() {
        return this.gestureReceiver;
    }

    @Override
    public void onAnnotationCreated(Annotation annotation) {
    }

    @Override
    public void onAnnotationUpdated(Annotation annotation) {
        // Only updates on the bound page reload, and the whole page is fetched again. Creation,
        // removal and z-order changes below leave the loaded lists as they are.
        if (this.state != null && this.state.getPageIndex() == annotation.getPageIndex()) {
            this.loadAnnotations();
        }

    }

    @Override
    public void onAnnotationRemoved(Annotation annotation) {
    }

    @Override
    public void onAnnotationZOrderChanged(int annotationPageIndex, List<Annotation> emptyList, List<Annotation> annotations) {
    }

    @Override
    public void recycle() {
        super.recycle();
        // Disposing first stops a pending load from refilling the list after it is cleared.
        this.annotationsDisposable = RxJavaUtils.safelyDispose(this.annotationsDisposable);
        synchronized (this.annotationDrawables) {
            this.annotationDrawables.clear();
        }

    }
}
