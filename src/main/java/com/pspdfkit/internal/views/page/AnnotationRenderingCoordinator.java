package com.pspdfkit.internal.views.page;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.rendering.PageRenderer;
import com.pspdfkit.internal.utilities.ConfigurationUtils;
import com.pspdfkit.internal.utilities.PresentationUtils;
import com.pspdfkit.internal.utilities.RxJavaUtils;
import com.pspdfkit.internal.utilities.recycler.Recyclable;
import com.pspdfkit.internal.views.annotations.AnnotationView;
import com.pspdfkit.internal.views.annotations.AnnotationViewsFactory;
import com.pspdfkit.internal.views.annotations.RenderedMarkupAnnotationView;
import com.pspdfkit.internal.views.page.helpers.OverlayModeUtils;
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Helper class that helps the {@code PageLayout} class render and update annotations.
 */
public class AnnotationRenderingCoordinator implements Recyclable {

    public enum OverlayType {
        USER,
        INTERNAL,
    }

    /** Consumer that updates the annotation overlay view. */
    @NonNull
    private Consumer<List<Annotation>> getAnnotationOverlayViewRefreshConsumer() {
        return this::handleOverlayAnnotationsRefreshed;
    }

    /**
     * Runs with the annotations loaded for the bound page, after the overlay state was reset. It
     * always ends by notifying the page layout that the overlay is ready, either right away or
     * after the re-render.
     */
    private void handleOverlayAnnotationsRefreshed(@NonNull List<Annotation> annotations)
            throws Throwable {
        // Refresh the page rendering state of all annotations, since annotations can move in and
        // out of overlay mode at any time.
        for (Annotation annotation : annotations) {
            // This must run before the overlay set is computed, so the page state stops drawing
            // annotations that have just become overlaid.
            refreshPageRenderingStateForAnnotation(annotation);
        }

        // Annotations already shown by the overlay, used to tell whether the loaded set differs
        // from it.
        final List<Annotation> overlayAnnotations = annotationOverlayView.getAnnotations();
        final List<Annotation> newOverlayAnnotations = new ArrayList<>();

        boolean anyNewAnnotations = false;
        for (Annotation annotation : annotations) {
            // Make sure we still wanna render this annotation in overlay mode.
            if (isAnnotationOverlayEnabled(annotation)) {
                newOverlayAnnotations.add(annotation);
                // Membership is checked with the list's contains, so this depends on how
                // annotations compare for equality.
                anyNewAnnotations |= !overlayAnnotations.contains(annotation);
            }
        }

        // The overlay is replaced when any overlaid annotation is new or the count differs.
        // Together these catch additions, removals and swaps: dropping A and adding B keeps the
        // count equal but makes B new. Dropping A alone leaves nothing new but lowers the count.
        if (anyNewAnnotations || newOverlayAnnotations.size() != overlayAnnotations.size()) {
            // The overlaid annotations changed, so the overlay gets the new set and the page is
            // rendered again.
            final boolean animated = !initialPageRendered;
            annotationOverlayView.setAnnotations(newOverlayAnnotations, animated);
            // The bitmap cache is only invalidated once the page has rendered. Before that, no
            // stale bitmap can show the annotations that just moved into the overlay.
            refreshPageRendering(
                    initialPageRendered, false, true, pageLayout::onAnnotationOverlayReady);
        } else {
            pageLayout.onAnnotationOverlayReady();
        }
    }

    private static final int ANNOTATION_REFRESH_DELAY_MS = 100;

    @NonNull final AnnotationOverlayView annotationOverlayView;

    @NonNull private final String LOG_TAG = "PSPDF.AnnotRenderCoord";
    @NonNull private final PageLayout pageLayout;

    @NonNull
    private final List<Annotation> annotationsExcludedFromRendering = new ArrayList<>();

    @NonNull
    private final List<AnnotationView> extractedAnnotationViews = new ArrayList<>();

    @NonNull
    private List<? extends Annotation> annotationsToBeKeptExcludedFromPageRendering =
            Collections.emptyList();

    @NonNull private final EnumSet<AnnotationType> overlayAnnotationTypes = EnumSet.noneOf(AnnotationType.class);
    @NonNull private final Map<OverlayType, List<Annotation>> overlayAnnotationsRepository = new HashMap<>();
    @NonNull private final List<Annotation> annotationsExcludedFromOverlay = new ArrayList<>();
    @NonNull private final AnnotationViewsFactory annotationViewsFactory;
    @NonNull private final CompositeDisposable coordinatorDisposables = new CompositeDisposable();
    @NonNull private final EnumSet<AnnotationType> excludedAnnotationTypes;

    @Nullable private PageLayout.State state;
    private boolean initialPageRendered = false;

    @NonNull
    private final List<Annotation> dirtyAnnotationsToRefresh = new ArrayList<>();

    @Nullable private Disposable dirtyAnnotationsRefreshDisposable;
    @Nullable private Disposable refreshPageRenderingDisposable;
    @Nullable private OnPageUpdatedDispatcher pageUpdatedDispatcher;

    public AnnotationRenderingCoordinator(
            @NonNull final PageLayout pageLayout,
            @NonNull final PdfConfiguration configuration,
            @NonNull final AnnotationViewsFactory annotationViewsFactory) {
        this.pageLayout = pageLayout;
        this.excludedAnnotationTypes = ConfigurationUtils.getExcludedAnnotationTypes(configuration);
        this.annotationViewsFactory = annotationViewsFactory;

        this.overlayAnnotationTypes.addAll(OverlayModeUtils.DEFAULT_OVERLAY_TYPES);

        annotationOverlayView = new AnnotationOverlayView(pageLayout, this);
    }

    public void addAnnotationToOverlay(
            @NonNull final Annotation annotation,
            final boolean withAnimation,
            @Nullable final OnPageRenderedListener pageRenderedListener) {
        addAnnotationsToOverlay(
                OverlayType.INTERNAL,
                Collections.singletonList(annotation),
                !withAnimation,
                withAnimation,
                pageRenderedListener);
    }

    /**
     * silently is passed to the overlay view when adding. Only annotations that were not overlaid
     * before are taken out of the page rendering. The rest are only recorded in the list for this
     * overlay type.
     */
    private void addAnnotationsToOverlay(
            @NonNull final OverlayType overlayType,
            @NonNull final List<? extends Annotation> annotations,
            final boolean silently,
            final boolean refreshRendering,
            @Nullable final OnPageRenderedListener pageRenderedListener) {
        List<Annotation> overlayAnnotations = getOverlayAnnotations(overlayType);
        // Nothing to add if the given list is the overlay list itself.
        if (overlayAnnotations == annotations) return;

        final List<Annotation> renderingOverlayAnnotations = new ArrayList<>();

        for (Annotation overlayAnnotation : annotations) {
            if (!overlayAnnotations.contains(overlayAnnotation)) {
                // This is checked before the add below. Once the annotation is in the list,
                // isAnnotationOverlayEnabled would report true.
                if (!isAnnotationOverlayEnabled(overlayAnnotation)) {
                    // The annotation was not overlaid yet, so it has to be moved from the page
                    // rendering to the overlay.
                    renderingOverlayAnnotations.add(overlayAnnotation);
                }
                overlayAnnotations.add(overlayAnnotation);
            }
        }
        if (!renderingOverlayAnnotations.isEmpty()) {
            // Disable the native object rendering.
            for (Annotation annotation : renderingOverlayAnnotations) {
                getState().disableRenderingForAnnotation(annotation);
            }

            annotationOverlayView.addAnnotations(renderingOverlayAnnotations, silently);

            // Refreshing the page rendering will redraw the bitmap of the PageView, making sure
            // that the annotations we've excluded from drawing on the native object are not visible.
            if (refreshRendering) {
                refreshPageRendering(
                        initialPageRendered, false, true, pageRenderedListener);
            }
        }
    }

    /**
     * Annotations the factory cannot display are taken out of the overlay and drawn by the page
     * instead. The caller then gets null.
     */
    @Nullable
    public AnnotationView createAnnotationView(
            @NonNull final Annotation annotation) {
        if (annotationViewsFactory.canCreateViewForAnnotation(annotation)) {
            return annotationViewsFactory.createAnnotationView(annotation);
        } else {
            // The view factory doesn't support the annotation.
            // Remove the annotation from the overlay
            disableOverlayForAnnotation(annotation);

            // Return null, as we can't create an annotation view for this annotation.
            return null;
        }
    }

    /**
     * Excluded annotations are tracked once. Overlaid annotations are hidden in the overlay.
     * Others are hidden in the page state, and the dirty flag makes the next refresh redraw the
     * bitmap.
     */
    public void disableRenderingForAnnotation(Annotation annotation) {
        if (annotationsExcludedFromRendering.contains(annotation)) {
            // Rendering was already disabled, nothing to do.
            return;
        }

        annotationsExcludedFromRendering.add(annotation);
        if (isAnnotationOverlayEnabled(annotation)) {
            annotationOverlayView.disableRenderingForAnnotation(annotation);
        } else {
            getState().disableRenderingForAnnotation(annotation);
            annotationsExcludedFromRenderingDirty = true;
        }
    }

    public void disableRenderingForAnnotations(
            List<? extends Annotation> annotations,
            @Nullable final OnPageRenderedListener pageRenderedListener) {
        for (Annotation annotation : annotations) {
            disableRenderingForAnnotation(annotation);
        }
        refreshPageLayoutRenderingForAnnotations(annotations, pageRenderedListener);
    }

    public void enableRenderingForAnnotation(Annotation annotation) {
        // While executeAndPreserveRenderingDisabledAnnotations runs, these annotations stay hidden
        // whatever the caller asks.
        if (annotationsToBeKeptExcludedFromPageRendering.contains(annotation)) {
            return;
        }
        if (!annotationsExcludedFromRendering.contains(annotation)) {
            // Rendering was already enabled, nothing to do.
            return;
        }

        annotationsExcludedFromRendering.remove(annotation);
        if (isAnnotationOverlayEnabled(annotation)) {
            annotationOverlayView.enableRenderingForAnnotation(annotation);
        } else {
            getState().enableRenderingForAnnotation(annotation);
            annotationsExcludedFromRenderingDirty = true;
        }
    }

    public void enableRenderingForAnnotations(
            List<? extends Annotation> annotations,
            @Nullable final OnPageRenderedListener pageRenderedListener) {
        for (Annotation annotation : annotations) {
            enableRenderingForAnnotation(annotation);
        }
        refreshPageLayoutRenderingForAnnotations(annotations, pageRenderedListener);
    }

    /**
     * This methods makes sure that for a given runnable, all the annotations specified will not be
     * rendered, even if enableRenderingForAnnotations is called.
     */
    public void executeAndPreserveRenderingDisabledAnnotations(
            @NotNull List<? extends Annotation> annotations, @NotNull Runnable runnable) {
        // Not nested: the list is reset to empty after the runnable, even when an outer call set
        // one.
        annotationsToBeKeptExcludedFromPageRendering = annotations;
        runnable.run();
        annotationsToBeKeptExcludedFromPageRendering = Collections.emptyList();
    }

    @NonNull
    public AnnotationView extractAnnotationIntoView(
            @NonNull final Annotation annotation) {
        // First, try to extract the annotation from the overlay.
        AnnotationView extractedAnnotationView =
                annotationOverlayView.extractAnnotationFromOverlay(annotation);

        // If the view wasn't found or the view isn't editable then create a new view.
        if (extractedAnnotationView == null || !extractedAnnotationView.isEditable()) {
            // If the view existed, but it isn't editable, recycle the view.
            if (extractedAnnotationView != null) {
                recycleAnnotationView(extractedAnnotationView);
            }

            extractedAnnotationView =
                    annotationViewsFactory.createAnnotationView(
                            annotation,
                            AnnotationOverlayRenderStrategy.Strategy.PLATFORM_RENDERING);
        }

        // Add the annotation to the list of extracted ones.
        if (!extractedAnnotationViews.contains(extractedAnnotationView)) {
            extractedAnnotationViews.add(extractedAnnotationView);
        }

        // If the annotation is excluded from the overlay, move it to the front of that list.
        if (annotationsExcludedFromOverlay.contains(annotation)) {
            // Moving it to the front gives it priority when recycleAnnotationView picks the first
            // excluded annotation to overlay again.
            annotationsExcludedFromOverlay.remove(annotation);
            annotationsExcludedFromOverlay.add(0, annotation);
        }
        return extractedAnnotationView;
    }

    @Nullable
    public AnnotationView findAnnotationView(@NonNull final Annotation annotation) {
        AnnotationView annotationView = annotationOverlayView.findAnnotationView(annotation);
        if (annotationView != null) {
            return annotationView;
        }

        for (AnnotationView extractedAnnotationView : extractedAnnotationViews) {
            if (annotation == extractedAnnotationView.getAnnotation()) {
                return extractedAnnotationView;
            }
        }

        return null;
    }

    @NonNull
    public AnnotationOverlayView getAnnotationOverlayView() {
        return annotationOverlayView;
    }

    /**
     * Order matters. An explicit overlay exclusion, an empty bounding box or CAD SHX text always
     * wins, even over signatures. Next, signatures are always overlaid, then the configured types,
     * then annotations added to any overlay list.
     */
    public boolean isAnnotationOverlayEnabled(@NonNull final Annotation annotation) {
        if (annotationsExcludedFromOverlay.contains(annotation)) {
            return false;
        }

        RectF boundingBox = annotation.getBoundingBox();
        // A zero-width or zero-height box (for example 10 by 0) cannot be shown as a view, so such
        // annotations stay on the page.
        if (boundingBox.width() == 0 || boundingBox.height() == 0) {
            return false;
        }

        if ((PresentationUtils.isAutoCadShxText(annotation))) {
            return false;
        }

        // Signatures are always overlaid.
        if (annotation.isSignature()) {
            return true;
        }
        // If the user has requested the annotation type in overlay mode,
        // then we return true.
        if (isAnnotationOverlayEnabled(annotation.getType())) {
            return true;
        }
        // We check the manually added annotations for other overlays and consider them as
        // overlaid.
        for (final List<Annotation> names : overlayAnnotationsRepository.values()) {
            if (names != null && names.contains(annotation)) {
                return true;
            }
        }
        return false;
    }

    public boolean isRendered(@NonNull final Annotation annotation) {
        return !isExcludedFromRendering(annotation)
                && PresentationUtils.isAnnotationRendered(annotation);
    }

    /** Method called when the annotation was changed. */
    public void onAnnotationUpdated(@NonNull final Annotation annotation) {
        // Update callbacks arrive for every page, so annotations on other pages are ignored. This
        // needs a bound page, because getState throws otherwise.
        if (annotation.getPageIndex() != getState().getPageIndex()) {
            // This is also called for annotations which are not actually for our page.
            return;
        }

        // Selection takes priority over overlay mode. A selected, extractable annotation is
        // refreshed through the page editor even when it is overlaid.
        if (pageLayout.getPageEditor().getSelectedAnnotations().contains(annotation)
                && PageEditor.isAnnotationExtractableToSelectionLayout(annotation)) {
            // Selected annotations are shown by the page editor, so their view is refreshed there.
            pageLayout.getPageEditor().refreshSelectedAnnotationView(annotation);
        } else if (isAnnotationOverlayEnabled(annotation)) {
            // In overlay mode, it is sufficient to just refresh the overlay.
            final boolean isRefreshPageRenderingInProgress =
                    refreshPageRenderingDisposable != null
                            && !refreshPageRenderingDisposable.isDisposed();
            // Patching the overlay during a running load would be overwritten by the loaded set.
            // Reloading the whole overlay picks this change up instead.
            if (isRefreshPageRenderingInProgress) {
                // The overlay is currently being loaded, so the whole overlay refresh is
                // restarted to pick up this change.
                refreshAnnotationOverlay();
            } else {
                // Now we want the PageView not to render it.
                if (!getState().isAnnotationExcludedFromRendering(annotation)) {
                    // The overlay now draws this annotation, so the page bitmap must not draw it
                    // too.
                    getState().disableRenderingForAnnotation(annotation);
                }
                // Only an overlay refresh that reports true queues the page re-render. Otherwise
                // nothing is batched for this annotation.
                if (annotationOverlayView.refreshAnnotation(annotation, false)) {
                    // We deferred the overlay refresh in order to batch them.
                    dirtyAnnotationsToRefresh.add(annotation);
                    // Each update cancels the pending timer and starts a new one. A burst of
                    // updates closer together than ANNOTATION_REFRESH_DELAY_MS causes a single
                    // refresh of every collected annotation. For example, three updates 40 ms
                    // apart refresh once, 100 ms after the last update.
                    dirtyAnnotationsRefreshDisposable =
                            RxJavaUtils.safelyDispose(dirtyAnnotationsRefreshDisposable);
                    final Completable delayedRefresh =
                            Completable.timer(ANNOTATION_REFRESH_DELAY_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
                                    .subscribeOn(Schedulers.computation());
                    dirtyAnnotationsRefreshDisposable =
                            delayedRefresh.observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::refreshDirtyAnnotationsInternal, Functions.ON_ERROR_MISSING);
                    coordinatorDisposables.add(dirtyAnnotationsRefreshDisposable);
                }
            }
        } else {
            // If anything else changed, the annotation must be refreshed in the PageView.
            pageLayout.refreshRendering(null);
        }
    }

    /**
     * Runs after the delay with every annotation collected since the last batch. The collected
     * annotations are taken out of the list before rendering, so updates arriving during the
     * render start a new batch.
     */
    private void refreshDirtyAnnotationsInternal() throws Throwable {
        final List<Annotation> annotationsToRefresh = new ArrayList<>(dirtyAnnotationsToRefresh);
        dirtyAnnotationsToRefresh.clear();
        refreshPageLayoutRenderingForAnnotations(annotationsToRefresh, null);
    }

    /** Method called when the order of the annotations was changed. */
    public void onAnnotationZOrderChanged(
            List<Annotation> annotationsOrder, List<Annotation> changedAnnotations) {
        // Overlay views are restacked to match the new order, and the page bitmap is redrawn
        // because the drawing order changed.
        coordinatorDisposables.add(
                Observable.just(changedAnnotations)
                        .doOnNext(refreshAnnotationOrder())
                        .subscribe());
        refreshRenderingForAnnotations(changedAnnotations, false, true, true, null);
    }

    public boolean isAnnotationOverlayEnabled(final AnnotationType type) {
        return overlayAnnotationTypes.contains(type);
    }

    public void onBindToPage(
            @NonNull final PageLayout.State state,
            @NonNull final OnPageUpdatedDispatcher pageUpdatedDispatcher) {
        this.pageUpdatedDispatcher = pageUpdatedDispatcher;
        this.state = state;

        // The overlay stays hidden until onPageLayoutRendered, and is moved from any previous
        // parent to this page.
        annotationOverlayView.setVisibility(View.INVISIBLE);
        if (annotationOverlayView.getParent() instanceof ViewGroup) {
            ((ViewGroup) annotationOverlayView.getParent()).removeView(annotationOverlayView);
        }
        pageLayout.addView(annotationOverlayView);

        refreshAnnotationOverlay();
    }

    private void enableOverlayForAnnotation(Annotation annotation) {
        // Only acts on annotations that were explicitly excluded and are not already overlaid.
        if (isAnnotationOverlayEnabled(annotation) || !annotationsExcludedFromOverlay.contains(annotation)) {
            // Nothing to do.
            return;
        }
        annotationsExcludedFromOverlay.remove(annotation);

        annotationOverlayView.addAnnotations(Collections.singletonList(annotation), false);

        // We want the PageView not to render it.
        if (refreshPageRenderingStateForAnnotation(annotation)) {
            refreshPageRendering(true, false, true, null);
        }
    }

    private void disableOverlayForAnnotation(Annotation annotation) {
        if (!isAnnotationOverlayEnabled(annotation)) {
            // Already excluded from overlay, nothing to do here.
            return;
        }
        if (!annotationsExcludedFromOverlay.contains(annotation)) {
            annotationsExcludedFromOverlay.add(annotation);
        }

        // Overlaying by type is decided when the overlay loads, so a type-overlaid annotation
        // needs a full overlay reload to leave it. Setting initialPageRendered here also makes
        // that reload invalidate the page bitmap.
        if (overlayAnnotationTypes.contains(annotation.getType())) {
            // If the annotation's type was overlaid, then we need to reload the overlay.
            initialPageRendered = true;
            refreshAnnotationOverlay();
        } else {
            annotationOverlayView.removeAnnotations(Collections.singletonList(annotation), false);

            // We want the PageView to render it now.
            if (refreshPageRenderingStateForAnnotation(annotation)) {
                refreshPageRendering(true, false, true, null);
            }
        }
    }

    @NonNull
    private Consumer<List<Annotation>> refreshAnnotationOrder() {
        return this::bringAnnotationViewsToFront;
    }

    /**
     * Refreshes the page rendering if needed and completes the emitter once done. The emitter is
     * completed right away when the page is neither visible nor forced to refresh.
     */
    private void cancelEmitterIfNecessary(
            final boolean forceOnePageUpdate, @NonNull final CompletableEmitter emitter) {
        try {
            if (pageLayout.isPageVisibleToUser()) {
                // Visible pages always re-render. Hidden pages re-render only when forced.
                // Otherwise the emitter completes at once, so the chain never stalls waiting for a
                // render that will not happen.
                pageLayout.refreshRendering((view, renderType) -> emitter.onComplete());
            } else if (forceOnePageUpdate) {
                pageLayout.refreshRendering(
                        true, (view, renderType) -> emitter.onComplete());
            } else {
                emitter.onComplete();
            }
        } catch (IllegalStateException e) {
            // The page may have been rebound in the meantime.
            PdfLog.w(
                    LOG_TAG,
                    "Attempted to refresh page render after rebinding...");
            emitter.onComplete();
        }
    }

    /** Refreshes the annotation overlays with the current state of the overlaid annotations. */
    private void refreshAnnotationOverlay() {
        // Any earlier overlay load is dropped first, so a slow, stale load cannot replace the
        // overlay after a newer one.
        if (refreshPageRenderingDisposable != null) {
            coordinatorDisposables.remove(refreshPageRenderingDisposable);
        }

        // Type-level rendering flags must be set before the load starts, so the loaded annotations
        // are judged against the current overlay types.
        refreshPageRenderingStateForAnnotationTypes();
        refreshPageRenderingDisposable =
                loadAnnotations()
                        .doOnNext(getAnnotationOverlayViewRefreshConsumer())
                        .subscribe();
        coordinatorDisposables.add(refreshPageRenderingDisposable);
    }

    private void refreshPageLayoutRenderingForAnnotations(
            final @NonNull List<? extends Annotation> annotations,
            final @Nullable OnPageRenderedListener pageRenderedListener) {
        refreshRenderingForAnnotations(annotations, false, false, true, pageRenderedListener);
    }

    /**
     * silently means the document itself changed, so page-updated listeners are notified for
     * attached annotations of types not excluded by default. recursiveRedraw forces a render even
     * when the page is not visible.
     */
    private void refreshRenderingForAnnotations(
            List<? extends Annotation> annotations,
            final boolean addAnnotationsToTheOverlay,
            final boolean silently,
            final boolean recursiveRedraw,
            @Nullable final OnPageRenderedListener pageRenderedListener) {
        boolean redrawingInProgress = false;
        boolean refreshPageRendering = false;

        // In the case we're adding annotations to the overlay, we should be checking if they're
        // excluded from the overlay.
        final List<Annotation> annotationsToAdd =
                addAnnotationsToTheOverlay ? new ArrayList<>(annotations.size()) : new ArrayList<>(0);

        for (Annotation annotation : annotations) {
            // The page is rendered from the native annotation, so pending property changes are
            // pushed before any redraw.
            annotation.getInternal().syncPropertiesToNativeAnnotation();

            if (silently
                    && !PageRenderer.DEFAULT_EXCLUDED_ANNOTATION_TYPES.contains(
                            annotation.getType())
                    && annotation.isAttached()) {
                refreshPageRendering = true;
            }

            // In overlay modes, dealing with the native object is not necessary, since annotations won't
            // be rendered on it.
            final boolean overlayEnabled = isAnnotationOverlayEnabled(annotation);

            // If any of the annotations was excluded from native object rendering, we must refresh it.
            if (!overlayEnabled && (annotationsExcludedFromRenderingDirty || isRendered(annotation))) {
                redrawingInProgress = true;
            }

            if (addAnnotationsToTheOverlay && !overlayEnabled) {
                // The annotation isn't overlaid, so it is temporarily shown in the overlay if
                // the overlay supports it.
                if (OverlayModeUtils.supportsAnnotationOverlay(annotation)) {
                    annotationsToAdd.add(annotation);
                }
            }
        }
        if (!annotationsToAdd.isEmpty()) {
            annotationOverlayView.addAnnotations(annotationsToAdd, true);
        }

        // Annotations temporarily added to the overlay are removed again once the page is rendered.
        final OnPageRenderedListener overlayRemovedSource = annotationsToAdd.isEmpty() ? pageRenderedListener : () -> {
            annotationOverlayView.removeAnnotations(annotationsToAdd, true);
            if (pageRenderedListener != null) {
                pageRenderedListener.onPageRendered();
            }
        };
        refreshPageRendering(
                redrawingInProgress, refreshPageRendering, recursiveRedraw, overlayRemovedSource);
    }

    private void refreshPageRendering(
            final boolean invalidateBitmapCache,
            final boolean pageModified,
            final boolean recursiveRedraw,
            @Nullable final OnPageRenderedListener pageRenderedListener) {
        // Every render waits until the overlay's child views can be displayed, so the page and the
        // overlay update together.
        Completable renderCompletable =
                annotationOverlayView
                        // There is little point rendering before the child overlay views are ready.
                        .onceChildViewsReadyForDisplay()
                        .subscribeOn(AndroidSchedulers.mainThread());
        // Both steps run only when there is a reason. The cache is invalidated even when only
        // pageModified is set, and page-updated listeners are notified only when pageModified is
        // true.
        if (invalidateBitmapCache || pageModified) {
            final Action notifyPageUpdated = () -> {
                if (pageModified) {
                    pageUpdatedDispatcher.notifyPageUpdated(getState().getPageIndex());
                }
            };
            renderCompletable =
                    renderCompletable
                            .subscribeOn(AndroidSchedulers.mainThread())
                            // Invalidate the bitmap cache if we want a fresh bitmap.
                            .andThen(invalidateBitmapCache())
                            .andThen(Completable.fromAction(notifyPageUpdated));
        }
        // A fresh bitmap is requested only after the cache was invalidated. The dirty flag is
        // reset when this chain terminates, so the next render decision starts clean.
        if (invalidateBitmapCache) {
            final Action resetDirtyFlag = this::resetRenderingDirtyFlag;
            renderCompletable =
                    renderCompletable.andThen(
                                    Completable.create(
                                            emitter -> cancelEmitterIfNecessary(recursiveRedraw, emitter)))
                            .doFinally(resetDirtyFlag);
        }

        coordinatorDisposables.add(
                renderCompletable.subscribe(
                        () -> notifyPageRenderedInternal(pageRenderedListener), this::logRenderingError));
    }

    private Completable invalidateBitmapCache() {
        final Completable invalidation =
                Modules.getBitmapCache()
                        .invalidateForPage(getState().getDocument(), getState().getPageIndex())
                        .subscribeOn(Modules.getThreading().getBackgroundScheduler());
        return invalidation.observeOn(AndroidSchedulers.mainThread());
    }

    private void logRenderingError(final Throwable e) {
        PdfLog.e(LOG_TAG, "Error refreshing page rendering", e);
    }

    private void notifyPageRenderedInternal(
            @Nullable final OnPageRenderedListener pageRenderedListener) {
        // The page is completely rendered now.
        annotationOverlayView.onPageRendered();
        if (pageRenderedListener != null) {
            pageRenderedListener.onPageRendered();
        }
    }

    /**
     * Precedence per type: exclusion by configuration first, then overlay mode, then normal page
     * rendering. A type whose single annotation was taken out of the overlay is still drawn by the
     * page for every annotation of that type.
     */
    private void refreshPageRenderingStateForAnnotationTypes() {
        // Types of annotations excluded from the overlay have to be rendered by the PageView.
        final EnumSet<AnnotationType> forcedRenderAnnotationTypes = EnumSet.noneOf(AnnotationType.class);
        for (Annotation annotation : annotationsExcludedFromOverlay) {
            forcedRenderAnnotationTypes.add(annotation.getType());
        }

        final PageLayout.State state = getState();
        // Every type is set explicitly, so a type dropped from the overlay gets page rendering
        // back.
        for (AnnotationType annotationType : EnumSet.allOf(AnnotationType.class)) {
            if (excludedAnnotationTypes.contains(annotationType)) {
                // Annotations excluded through config should be always excluded from rendering.
                state.disableRenderingForAnnotationType(annotationType);
            } else if (overlayAnnotationTypes.contains(annotationType)
                    && !forcedRenderAnnotationTypes.contains(annotationType)) {
                // Overlaid types are not rendered in the PageView unless separately requested.
                state.disableRenderingForAnnotationType(annotationType);
            } else {
                // If the annotation for a given type is included in the default PageView render, it
                // should be included on the render call.
                state.enableRenderingForAnnotationType(annotationType);
            }
        }
    }

    /** Returns whether the given annotation is excluded from rendering for any reason. */
    private boolean isExcludedFromRendering(Annotation annotation) {
        return excludedAnnotationTypes.contains(annotation.getType())
                || annotationsExcludedFromRendering.contains(annotation);
    }

    /** Returns the current {@link PageLayout} state. */
    @NonNull
    private PageLayout.State getState() {
        // Any call before onBindToPage, such as onAnnotationUpdated, throws here.
        if (state == null) {
            throw new IllegalStateException(
                    "State can only be accessed after the page has been bound using bindPage().");
        }
        return state;
    }

    /**
     * Recycling a view may free capacity. The first excluded annotation the factory can build a
     * view for is put back into the overlay, at most one per call.
     */
    public void recycleAnnotationView(final AnnotationView view) {
        annotationViewsFactory.recycleAnnotationView(view);
        extractedAnnotationViews.remove(view);
        if (!annotationsExcludedFromOverlay.isEmpty()) {
            Annotation annotation = null;
            for (Annotation currentAnnotation : annotationsExcludedFromOverlay) {
                if (annotationViewsFactory.canCreateViewForAnnotation(currentAnnotation)) {
                    annotation = currentAnnotation;
                    break;
                }
            }
            if (annotation != null) {
                enableOverlayForAnnotation(annotation);
            }
        }
    }

    /**
     * Reverts everything to the unbound defaults, including the default overlay types. All pending
     * work is disposed first so no callback touches the cleared state.
     */
    @Override
    public void recycle() {
        initialPageRendered = false;
        coordinatorDisposables.clear();
        dirtyAnnotationsToRefresh.clear();

        annotationsExcludedFromRendering.clear();
        annotationsExcludedFromRenderingDirty = false;
        annotationsExcludedFromOverlay.clear();
        overlayAnnotationTypes.clear();
        overlayAnnotationTypes.addAll(OverlayModeUtils.DEFAULT_OVERLAY_TYPES);
        overlayAnnotationsRepository.clear();
        annotationOverlayView.recycle();
        pageLayout.removeView(annotationOverlayView);

        for (AnnotationView extractedAnnotationView : extractedAnnotationViews) {
            annotationViewsFactory.recycleAnnotationView(extractedAnnotationView);
        }

        extractedAnnotationViews.clear();
    }

    public void returnAnnotationViewsToPage(
            @NonNull final List<AnnotationView> annotationViews, final boolean recycle) {
        boolean anyNewAnnotations = false;
        for (AnnotationView view : annotationViews) {
            final ViewGroup parent = (ViewGroup) view.asView().getParent();
            if (parent != null) {
                parent.removeView(view.asView());
            }
            extractedAnnotationViews.remove(view);

            final Annotation annotation = view.getAnnotation();

            // Views return to the overlay only for attached, rendered, overlaid annotations, and
            // only when the caller does not request recycling. Every other view is recycled.
            boolean addedToOverlays = false;
            if (annotation != null
                    && annotation.isAttached()
                    && isRendered(annotation)
                    && isAnnotationOverlayEnabled(annotation)
                    && !recycle) {
                addedToOverlays = annotationOverlayView.returnAnnotationViewToOverlay(view);

                // The given view wasn't compatible, so we need to create a new one:
                if (!annotationViewsFactory.isAnnotationViewCompatibleWithAnnotationRenderStrategy(
                        view)) {
                    // The returned view does not match the current render strategy, so a
                    // replacement is created. The old view is recycled only once the new one can
                    // be displayed, to avoid a visible gap.
                    final AnnotationView newView = annotationViewsFactory.createAnnotationView(annotation);
                    annotationOverlayView.addView(newView.asView());

                    // The old view is recycled once the new one is ready.
                    coordinatorDisposables.add(
                            annotationOverlayView
                                    .onceChildViewsReadyForDisplay()
                                    .subscribe(
                                            () -> recycleAnnotationView(view), Functions.ON_ERROR_MISSING));
                }
            }

            if (!addedToOverlays) {
                recycleAnnotationView(view);
            }

            anyNewAnnotations |= addedToOverlays;
        }

        // Views put back in the overlay are restacked in document order after the annotations
        // load.
        if (anyNewAnnotations) {
            coordinatorDisposables.add(
                    loadAnnotations()
                            .doOnNext(refreshAnnotationOrder())
                            .subscribe());
        }
    }

    public void refreshRenderingForAnnotations(
            final List<? extends Annotation> annotations,
            final boolean matchOverlay,
            final OnPageRenderedListener pageRenderedListener) {
        refreshRenderingForAnnotations(
                annotations, matchOverlay, true, false, pageRenderedListener);
    }

    public void removeAnnotationFromOverlay(
            Annotation annotation, @Nullable final OnPageRenderedListener pageRenderedListener) {
        removeAnnotationsFromOverlay(
                OverlayType.INTERNAL,
                Collections.singletonList(annotation),
                true,
                pageRenderedListener);
    }

    private void removeAnnotationsFromOverlay(
            final OverlayType overlayType,
            final @NonNull List<? extends Annotation> annotations,
            boolean refreshRendering,
            @Nullable final OnPageRenderedListener pageRenderedListener) {
        final List<Annotation> overlayAnnotations = getOverlayAnnotations(overlayType);
        final List<Annotation> renderingOverlayAnnotations = new ArrayList<>();

        // If we're asked to remove all the overlaid annotations, we just remove them blindly.
        if (overlayAnnotations == annotations) {
            final List<Annotation> snapshotOverlayAnnotations = new ArrayList<>(overlayAnnotations);
            overlayAnnotations.clear();

            for (Annotation annotation : snapshotOverlayAnnotations) {
                // Annotations no longer overlaid have to be rendered on the native object again.
                if (!isAnnotationOverlayEnabled(annotation)) {
                    renderingOverlayAnnotations.add(annotation);
                }
            }
        } else {
            // Instead, we remove them one by one.
            for (Annotation annotationToRemove : annotations) {
                if (overlayAnnotations.contains(annotationToRemove)) {
                    overlayAnnotations.remove(annotationToRemove);
                    // Annotations no longer overlaid have to be rendered on the native object again.
                    if (!isAnnotationOverlayEnabled(annotationToRemove)) {
                        renderingOverlayAnnotations.add(annotationToRemove);
                    }
                }
            }
        }
        if (!renderingOverlayAnnotations.isEmpty()) {
            // Enable the native object rendering.
            for (Annotation annotation : renderingOverlayAnnotations) {
                getState().enableRenderingForAnnotation(annotation);
            }

            annotationOverlayView.removeAnnotations(renderingOverlayAnnotations, false);

            // Refreshing the page rendering will redraw the bitmap of the PageView, so that the
            // annotations removed from the overlay are drawn on the page again.
            if (refreshRendering) {
                refreshPageRendering(true, false, true, pageRenderedListener);
            }
        }
    }

    @NonNull
    private List<Annotation> getOverlayAnnotations(final OverlayType overlayType) {
        // Lists are created lazily and shared, so callers change the stored list directly.
        return overlayAnnotationsRepository.computeIfAbsent(overlayType, k -> new ArrayList<>());
    }

    /**
     * Brings the page state in line with the coordinator's view of the annotation. Returns true
     * only when a flag actually changed, so callers re-render only on a real change.
     */
    private boolean refreshPageRenderingStateForAnnotation(Annotation annotation) {
        final PageLayout.State state = getState();
        if (!isExcludedFromRendering(annotation) && !isAnnotationOverlayEnabled(annotation)) {
            // We can only draw it if it wasn't drawn before.
            if (state.isAnnotationExcludedFromRendering(annotation)) {
                state.enableRenderingForAnnotation(annotation);
                return true;
            }
        } else {
            // We can only un-draw it if it was drawn before.
            if (!state.isAnnotationExcludedFromRendering(annotation)) {
                state.disableRenderingForAnnotation(annotation);
                return true;
            }
        }
        return false;
    }

    @NonNull
    private Observable<List<Annotation>> loadAnnotations() {
        final Observable<List<Annotation>> annotationsAsync =
                getState()
                        .getDocument()
                        .getAnnotationProvider()
                        .getAnnotationsAsync(getState().getPageIndex());
        // Loading errors end in an empty result.
        return annotationsAsync.onErrorResumeNext(
                        throwable -> Observable.just(Collections.<Annotation>emptyList()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void onPageLayoutRendered() {
        initialPageRendered = true;
        annotationOverlayView.setVisibility(View.VISIBLE);

        // This makes sure the view gets measured and laid out, and thus gets properly transformed
        annotationOverlayView.requestLayout();
    }

    /** Updates the annotation overlay view. */
    public void updateView() {
        annotationOverlayView.updateView();
    }

    /**
     * Types are sanitized before comparing, so a set that sanitizes to the current one does not
     * trigger a reload.
     */
    public void setOverlaidAnnotationTypes(final @NonNull EnumSet<AnnotationType> annotationTypes) {
        final EnumSet<AnnotationType> sanitizedAnnotationTypes =
                OverlayModeUtils.sanitizeAnnotationTypesForOverlayMode(annotationTypes);
        if (overlayAnnotationTypes.equals(sanitizedAnnotationTypes)) {
            return;
        }
        overlayAnnotationTypes.clear();
        overlayAnnotationTypes.addAll(sanitizedAnnotationTypes);
        refreshAnnotationOverlay();
    }

    /**
     * Replaces the USER overlay list. Unchanged input is ignored. The old set is removed without
     * re-rendering so that a single render can follow, if requested.
     */
    public void setOverlaidAnnotations(
            final List<Annotation> overlaidAnnotations, boolean refreshPageRendering) {
        final OverlayType overlayType = OverlayType.USER;

        final List<Annotation> currentOverlayAnnotations = getOverlayAnnotations(overlayType);
        final List<Annotation> sanitizedOverlayAnnotations =
                OverlayModeUtils.sanitizeAnnotationsForOverlayMode(overlaidAnnotations);
        if (currentOverlayAnnotations.equals(sanitizedOverlayAnnotations)) {
            // No change.
            return;
        }
        if (!currentOverlayAnnotations.isEmpty()) {
            // The stored list itself is passed, so the whole USER list is cleared in one step.
            removeAnnotationsFromOverlay(overlayType, currentOverlayAnnotations, false, null);
        }
        addAnnotationsToOverlay(
                overlayType,
                sanitizedOverlayAnnotations,
                !initialPageRendered,
                false,
                null);

        if (refreshPageRendering) {
            refreshPageRendering(initialPageRendered, false, true, null);
        }
    }

    /**
     * Called with annotations in document order, so each later one ends up on top. Views of
     * RenderedMarkupAnnotationView are left where they are.
     */
    private void bringAnnotationViewsToFront(final @NonNull List<Annotation> annotations) {
        for (Annotation annotation : annotations) {
            if (isAnnotationOverlayEnabled(annotation)) {
                AnnotationView annotationView = annotationOverlayView.findAnnotationView(annotation);
                if (annotationView == null || annotationView instanceof RenderedMarkupAnnotationView) {
                    // RenderedMarkupAnnotationView is skipped.
                    continue;
                }
                annotationView.asView().bringToFront();
            }
        }
    }

    private boolean annotationsExcludedFromRenderingDirty = false;
    private void resetRenderingDirtyFlag() {
            annotationsExcludedFromRenderingDirty = false;
    }

    /** Listener called once the page has been rendered. */
    public interface OnPageRenderedListener {
        void onPageRendered();
    }
}
