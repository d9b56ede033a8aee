/*
 * Extends ink drawing so that a finished ink annotation is checked for a recognizable shape after
 * a 300 ms delay. If the match is confident enough, the ink is swapped for a matching shape
 * annotation inside one compound edit. Detection starts when an ink annotation is finalized, when
 * an annotation is created and when annotations are saved. Each start first disposes the
 * subscription held in lastInkShapeDetectionDisposable, so only the latest detection can complete.
 * A touch down also cancels the pending detection, so drawing again before the delay runs out
 * keeps the previous stroke as ink.
 */
package com.pspdfkit.internal.views.page.handler;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithObservable;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;

import app.singletons.SingletonProviders;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.annotations.ShapeAnnotation;
import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.annotations.AnnotationProviderImpl;
import com.pspdfkit.internal.annotations.shapedetector.ShapeDetectorResult;
import com.pspdfkit.internal.annotations.shapedetector.ShapeTemplateIdentifier;
import com.pspdfkit.internal.annotations.shapedetector.ShapeTransformer;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.utilities.RxJavaUtils;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Special handler responsible for drawing ink annotations.
 */
public class MagicInkAnnotationModeHandler extends InkAnnotationModeHandler {

    private final String LOG_TAG = "PSPDF.MagicInkAnnotMHan";

    /** The delay of the timer to start shape detection in milliseconds. */
    private static final int SHAPE_DETECTION_DELAY_MS = 300;

    /** The confidence rating that is required to trigger a shape replacement. */
    private final float REPLACEMENT_THRESHOLD = 75f;

    /** Subscription disposable of last shape detection task. */
    private Disposable lastInkShapeDetectionDisposable;

    public MagicInkAnnotationModeHandler(@NonNull final AnnotationCreationSpecialModeHandler handler,
                                         @Nullable final AnnotationToolVariant annotationToolVariant) {
        super(handler, annotationToolVariant);
    }

    @NonNull
    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.MAGIC_INK;
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.MAGIC_INK_ANNOTATIONS;
    }

    /**
     * Copies the ink's fill color, alpha, border width and color onto the detected shape so the
     * replacement keeps the look of the drawn stroke.
     */
    private void applyPropertiesToAnnotation(final InkAnnotation inkAnnotation, final ShapeAnnotation shapeAnnotation) {
        shapeAnnotation.setFillColor(inkAnnotation.getFillColor());
        shapeAnnotation.setAlpha(inkAnnotation.getAlpha());
        shapeAnnotation.setBorderWidth(inkAnnotation.getBorderWidth());
        shapeAnnotation.setColor(inkAnnotation.getColor());
    }

    private void cancelLastInkShapeDetection() {
        // Called before every new detection and on touch down, so the field never leaves an older
        // detection running next to a newer one.
        lastInkShapeDetectionDisposable = RxJavaUtils.safelyDispose(lastInkShapeDetectionDisposable);
    }

    /**
     * Turns a detection result into at most one replacement. An empty Maybe ends the chain without
     * calling replaceInkAnnotationWithShape, while a present value triggers the swap. Example: a
     * match with confidence 80 passes the threshold of 75, but the same match at 70 returns empty
     * and the ink stays.
     */
    @NonNull
    private MaybeSource detectReplacementShape(@NonNull final InkAnnotation inkAnnotation,
                                         @NonNull final ShapeDetectorResult shapeDetection) throws Throwable {
        // Shape match confidence is below the replacement threshold.
        if (shapeDetection.getMatchConfidence() < REPLACEMENT_THRESHOLD ||
                // Replacing with a curve makes no sense, since we drew one already.
                shapeDetection.getTemplateIdentifier() == ShapeTemplateIdentifier.CURVE ||
                // No template was found, don't replace anything.
                shapeDetection.getTemplateIdentifier() == ShapeTemplateIdentifier.NO_TEMPLATE) {
            return MaybeEmpty.INSTANCE;
        }

        final ShapeAnnotation newShapeAnnotation = ShapeTransformer
                .transformInkAnnotation(inkAnnotation, shapeDetection.getTemplateIdentifier());
        // The transformer can return null for a template it cannot convert. That case, and a shape
        // that the current configuration does not allow editing, both yield an empty result so
        // nothing is replaced.
        if (newShapeAnnotation == null ||
                !Modules.getFeatures().canEditAnnotation(handler.getConfiguration(), newShapeAnnotation)) {
            return MaybeEmpty.INSTANCE;
        }

        return Maybe.just(newShapeAnnotation);
    }

    @Nullable
    private Disposable performShapeDetection(@NonNull final InkAnnotation inkAnnotation) {
        // Needs at least one stroke and a first stroke with at least two points. An empty ink or a
        // single-point first stroke returns null, which leaves no pending detection to cancel.
        final List<? extends List<PointF>> lines = inkAnnotation.getLines();
        if (lines.isEmpty()) {
            return null;
        }
        final List<PointF> lineStroke = lines.get(0);
        if (lineStroke.size() < 2) {
            return null;
        }

        // The detection callable is only subscribed after the 300 ms timer on the secondary
        // scheduler emits, and the whole delayed single is subscribed on the I/O scheduler. Its
        // result is filtered by detectReplacementShape. A present shape replaces the ink, errors
        // are only logged, and an empty result does nothing.
        return new SingleFlatMapMaybe(
                new SingleDelayWithObservable(Single.fromCallable(() -> {
                    // Merge all points into one list, we ignore the possible strokes in between groups of points (They might not even connect.).
                    final ArrayList<PointF> points = new ArrayList<>();
                    // Points of all strokes are concatenated in drawing order, so a multi-stroke
                    // ink is matched as one path.
                    for (final List<PointF> strokeGroup : lines) {
                        points.addAll(strokeGroup);
                    }
                    return Modules.getShapeDetector().detectShape(points);
                }),
                        Observable.timer(SHAPE_DETECTION_DELAY_MS,
                                TimeUnit.MILLISECONDS,
                                SingletonProviders.secondary))
                        .subscribeOn(Modules.getThreading().getIoScheduler(5)),
                shapeDetection -> detectReplacementShape(inkAnnotation, (ShapeDetectorResult) shapeDetection))
                .subscribe(shapeAnnotation -> replaceInkAnnotationWithShape(inkAnnotation, (ShapeAnnotation) shapeAnnotation),
                        throwable -> logShapeDetectionError((Throwable) throwable),
                        Functions.EMPTY_ACTION);
    }

    /**
     * Failures from the delay, detection or filtering steps arrive here and are only logged, so
     * the ink annotation stays as drawn.
     */
    private void logShapeDetectionError(Throwable t) throws Throwable {
        PdfLog.e(LOG_TAG, t, "Could not perform magic ink transformation");
    }

    @Override
    public void onAnnotationCreated(@NonNull final Annotation annotation) {
        // After the base class handles the new annotation, detection is restarted for
        // lastInkAnnotation.
        super.onAnnotationCreated(annotation);

        // Cancel last ink shape detection and detect it for the last used ink annotation.
        performLastInkShapeDetection();
    }

    @Override
    public void onInkAnnotationFinalized(@NonNull final InkAnnotation inkAnnotation) {
        super.onInkAnnotationFinalized(inkAnnotation);
        // Cancelling first means a newly finalized stroke supersedes any pending detection. The
        // returned disposable, or null when the stroke is too short, becomes the one cancelled
        // next time.
        cancelLastInkShapeDetection();
        lastInkShapeDetectionDisposable = performShapeDetection(inkAnnotation);
    }

    @Override
    public void onTouchDown(final float x, final float y) {
        // Cancelling before the base touch handling means starting a new stroke within the delay
        // keeps the previous stroke as ink.
        cancelLastInkShapeDetection();
        super.onTouchDown(x, y);
    }

    private void performLastInkShapeDetection() {
        cancelLastInkShapeDetection();

        // lastInkAnnotation is inherited state; when it is null no detection starts, but any
        // pending one has still been cancelled.
        if (lastInkAnnotation != null) {
            lastInkShapeDetectionDisposable = performShapeDetection(lastInkAnnotation);
        }
    }

    @Override
    public void saveAnnotations() {
        // Detection is restarted only after the base class has saved the annotations.
        super.saveAnnotations();

        // Cancel last ink shape detection and detect it for the last used ink annotation.
        performLastInkShapeDetection();
    }

    private void replaceInkAnnotationWithShape(final InkAnnotation inkAnnotation,
                                               final ShapeAnnotation shapeAnnotation) throws Throwable {
        applyPropertiesToAnnotation(inkAnnotation, shapeAnnotation);

        final AnnotationProviderImpl annotationProvider = document.getAnnotationProvider();
        // Running the removal and the addition through createCompoundEditForAction groups the swap
        // as a single edit rather than two separate changes.
        annotationProvider.createCompoundEditForAction(
                () -> swapAnnotationOnPage(annotationProvider, inkAnnotation, shapeAnnotation));
    }

    private void swapAnnotationOnPage(final AnnotationProviderImpl annotationProvider,
                                      final InkAnnotation inkAnnotation,
                                      final ShapeAnnotation shapeAnnotation) {
        // The ink is removed before the shape is added on the same provider. The fragment is then
        // notified with the new shape, not the removed ink.
        annotationProvider.removeAnnotationFromPage(inkAnnotation);
        annotationProvider.addAnnotationToPage(shapeAnnotation);

        handler.getFragment().notifyAnnotationHasChanged(shapeAnnotation);
    }
}
