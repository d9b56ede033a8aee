/*
 * Base class for tools that build a multi-point line shape over several touch gestures, keeping
 * one shape open until it is closed or finished. The shape in progress (currentlyDrawnShape)
 * outlives single gestures: createNewDrawnShape reuses it, each touch adds to it, and touch up or
 * cancel saves it. onTouchDown records the first vertex and clears the snap flag, onTouchMove sets
 * the flag when the pointer is near that vertex, and onTouchUp or a double tap closes the shape
 * back to it. onEnterMode must run before any touch move, because it creates the snap helper and
 * registers the settings listener that onChangeMode and onRecycleMode remove.
 */
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.annotations.shapes.Shape;
import com.pspdfkit.internal.annotations.shapes.annotations.AnnotationShape;
import com.pspdfkit.internal.annotations.shapes.annotations.BaseLineAnnotationShape;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.internal.views.page.handler.utils.SnapToClosePolygonalShapeHelper;
import com.pspdfkit.internal.views.utils.PointUtils;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

public abstract class BasePolygonAnnotationModeHandler<T extends BaseLineAnnotationShape>
        extends VariantAwareBaseShapeAnnotationModeHandler<T> implements AnnotationManager.OnAnnotationCreationModeSettingsChangeListener {

    /**
     * Recomputed on every touch move and cleared on touch down; read by onDraw, onTouchUp and
     * getSnappingPointForTouchMove.
     */
    private boolean isPointWithinSnapToCloseThreshold = false;
    private SnapToClosePolygonalShapeHelper snapToClosePolygonalShapeHelper;
    /**
     * First vertex of the open shape in unscaled coordinates; code multiplies it by currentScale
     * to get view coordinates.
     */
    private PointF firstPointInShape;

    public BasePolygonAnnotationModeHandler(AnnotationCreationSpecialModeHandler handler, AnnotationToolVariant annotationToolVariant) {
        super(handler, annotationToolVariant);
    }

    @Override
    public final void onAnnotationCreationModeSettingsChange(@NonNull AnnotationCreationController controller) {
        // If nothing is being drawn, do not process this.
        if (currentlyDrawnShape == null) return;
        // Finishing the shape when the tool settings differ means the old shape keeps its own
        // look, and the next createNewDrawnShape starts a fresh shape with the new settings.
        if (hasAnnotationCreationModeSettingsChanged()) {
            finishShapeDrawing();
        }
    }

    public boolean hasAnnotationCreationModeSettingsChanged() {
        // True when no shape is open or when any of the nine listed properties differs from the
        // handler's current values.
        return currentlyDrawnShape == null ||
                !currentlyDrawnShape.hasProperties(handler.getColor(), handler.getFillColor(), handler.getThickness(),
                        handler.getBorderStylePreset().getBorderStyle(), handler.getBorderStylePreset().getBorderEffect(),
                        handler.getBorderStylePreset().getBorderEffectIntensity(), handler.getBorderStylePreset().getDashArray(),
                        handler.getAlpha(), handler.getLineEnds());
    }

    @Override
    public final T createNewDrawnShape() {
        // A shape is created only when none is open, so successive gestures keep adding points to
        // the same shape until finishShapeDrawing clears the field.
        if (currentlyDrawnShape == null) {
            currentlyDrawnShape = getNewShapeInstance();
        }
        currentlyDrawnShape.setDrawingProgress(Shape.DrawingProgress.IN_PROGRESS);
        return currentlyDrawnShape;
    }

    @Override
    public void drawExtendedGuideLines(@NonNull PointF pdfPoint, @NonNull PointF lastPoint) {
        if (currentlyDrawnShape == null) return;
        // Draw initial guide lines from last point.
        PointF shapeLastPoint = ((BaseLineAnnotationShape) currentlyDrawnShape).getLastPoint();
        if (shapeLastPoint != null) {
            PointF startPoint = new PointF();
            // Stored points are unscaled, so they are scaled into view space first; for example
            // (100, 50) at scale 2 becomes (200, 100).
            startPoint.set(shapeLastPoint.x * currentScale, shapeLastPoint.y * currentScale);
            angularGuides.drawGuides(startPoint, lastPoint);
            // Draw guide lines from all polygon points.
            angularGuides.drawScaleAdjustedSelfGuides(startPoint, lastPoint, ((BaseLineAnnotationShape) currentlyDrawnShape).getPoints(), currentScale);
        } else {
            // With no points yet, guides start from the touch point itself.
            angularGuides.drawGuides(pdfPoint, lastPoint);
        }
    }

    public abstract T getNewShapeInstance();

    @Override
    public final boolean onChangeMode() {
        // Unregistering first stops settings changes from finishing shapes after this handler has
        // left the mode.
        removeListeners();
        return super.onChangeMode();
    }

    @Override
    public boolean onDoubleTap(float x, float y) {
        if (currentlyDrawnShape == null) return false;
        PointF touchPoint = new PointF(x, y);

        dismissMagnifierForMeasurementAnnotations();

        invalidateRenderedShapes();

        ((BaseLineAnnotationShape) currentlyDrawnShape).addPoint(touchPoint, pdfToViewTransformation, currentScale);
        closeShape();
        return true;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The snap marker is drawn only when releasing the touch here would actually close the
        // shape.
        if (currentlyDrawnShape != null && isPointWithinSnapToCloseThreshold && canCloseShape()) {
            snapToClosePolygonalShapeHelper.onDraw(canvas, firstPointInShape, pageLayout.getZoomScale());
        }
    }

    @Override
    public final void onEnterMode(SpecialModeView specialModeView) {
        super.onEnterMode(specialModeView);
        handler.getAnnotationEventDispatcher().addOnAnnotationCreationModeSettingsChangeListener(this);
        // onTouchMove uses this helper, so this must run before any touch move reaches the
        // handler.
        snapToClosePolygonalShapeHelper = new SnapToClosePolygonalShapeHelper(handler.getContext());
    }

    @Override
    public final boolean onRecycleMode() {
        removeListeners();
        return super.onRecycleMode();
    }

    @Override
    public final void onTouchCancel() {
        if (currentlyDrawnShape == null) return;
        ((BaseLineAnnotationShape) currentlyDrawnShape).removeLastPoint();
        commonTouchEnd();
    }

    @Override
    public final void onTouchDown(float x, float y) {
        super.onTouchDown(x, y);
        if (currentlyDrawnShape == null) return;
        ((BaseLineAnnotationShape) currentlyDrawnShape).setTouching(true);
        firstPointInShape = ((BaseLineAnnotationShape) currentlyDrawnShape).getFirstPoint();
        // Reset so that a snap state left over from the previous gesture cannot close the shape.
        isPointWithinSnapToCloseThreshold = false;
    }

    @Override
    public void onTouchMove(float x, float y) {
        // Check that the first point is within the snapping threshold from the newly added point.
        PointF lastPointInShapePdfCoordinates = new PointF(x / currentScale, y / currentScale);
        isPointWithinSnapToCloseThreshold = snapToClosePolygonalShapeHelper.isSnapToSelfEnabled() && PointUtils.arePointsWithinThreshold(lastPointInShapePdfCoordinates, firstPointInShape, snapToClosePolygonalShapeHelper.getSnappingThreshold());
        super.onTouchMove(x, y);
    }

    @Override
    public final void onTouchUp() {
        if (currentlyDrawnShape == null) return;
        ((BaseLineAnnotationShape) currentlyDrawnShape).setTouching(false);
        commonTouchEnd();
        // Close the shape if there is a point within the snapping threshold.
        if (isPointWithinSnapToCloseThreshold) closeShape();
    }

    @Override
    public PointF getSnappingPointForTouchMove(PointF touchEventPosition) {
        if (firstPointInShape != null && isPointWithinSnapToCloseThreshold) {
            // Returning the first vertex scaled into view space makes the moving point land
            // exactly on it while inside the threshold.
            return new PointF(firstPointInShape.x * currentScale, firstPointInShape.y * currentScale);
        }

        return super.getSnappingPointForTouchMove(touchEventPosition);
    }

    /**
     * Shared end of a gesture for both touch up and touch cancel.
     */
    private void commonTouchEnd() {
        hideGuides();
        invalidateRenderedShapes();
        saveAnnotations();
        dismissMagnifierForMeasurementAnnotations();
    }

    private void removeListeners() {
        handler.getAnnotationEventDispatcher().removeOnAnnotationCreationModeSettingsChangeListener(this);
    }

    /**
     * Replaces the last point of the shape with the first one.
     * Draws the final shape.
     */
    private void closeShape() {
        // When the shape cannot be closed, it stays open and nothing changes.
        if (currentlyDrawnShape == null || !currentlyDrawnShape.isShapeValid() || !canCloseShape())
            return;

        ((BaseLineAnnotationShape) currentlyDrawnShape).setTouching(false);
        ((BaseLineAnnotationShape) currentlyDrawnShape).removeLastPoint();
        ((BaseLineAnnotationShape) currentlyDrawnShape).addPoint(firstPointInShape, pdfToViewTransformation, currentScale);

        finishShapeDrawing();
    }

    /**
     * Completes the drawing if there is a shape being drawn.
     */
    public void finishShapeDrawing() {
        if (currentlyDrawnShape == null) return;
        currentlyDrawnShape.finish();
        invalidateRenderedShapes();
        currentlyDrawnShape = null;
    }

    /**
     * Any shape that has more than 3 points can be closed.
     *
     * @return true if shape can be closed, false otherwise
     */
    private boolean canCloseShape() {
        if (currentlyDrawnShape == null) return false;
        // More than 3 means at least 4 points: a shape with 3 points returns false, and one with 4
        // returns true.
        return currentlyDrawnShape.getNumberOfPoints() > 3;
    }
}
