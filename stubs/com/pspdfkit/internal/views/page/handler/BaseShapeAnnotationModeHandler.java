// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.handler.BaseShapeAnnotationModeHandler
// (the base of the page handlers that draw a shape with touches: a touch starts or extends the
// shape, moves drag its last point, lifting the finger writes the shape to the page as an
// annotation, and the shape is drawn on the page while it is made).
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.annotations.shapes.annotations.AnnotationShape;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.internal.views.page.handler.utils.AngularGuidesHelper;
import com.pspdfkit.internal.views.page.handler.utils.DrawingResizeGuidesController;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.IdentityHashMap;
import java.util.Map;

public abstract class BaseShapeAnnotationModeHandler<T extends AnnotationShape> implements AnnotationPageModeHandler {
    protected final AnnotationCreationSpecialModeHandler handler;
    private final AnnotationToolVariant annotationToolVariant;
    /** The shape being drawn, or null between shapes. */
    protected T currentlyDrawnShape;
    protected final AngularGuidesHelper angularGuides;
    protected final Matrix pdfToViewTransformation = new Matrix();
    /** The page's zoom: view coordinates divided by it are the shapes' unscaled coordinates. */
    protected float currentScale = 1.0f;
    protected PageLayout pageLayout;
    protected InternalPdfDocument document;
    protected int pageIndex;
    protected SpecialModeView specialModeView;
    private DrawingResizeGuidesController guideLinesController;
    /** The annotation each shape was written to, so a later save updates it instead of adding another. */
    private final Map<AnnotationShape, Annotation> savedAnnotations = new IdentityHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected BaseShapeAnnotationModeHandler(AnnotationCreationSpecialModeHandler handler, AnnotationToolVariant annotationToolVariant) {
        this.handler = handler;
        this.annotationToolVariant = annotationToolVariant;
        this.angularGuides = new AngularGuidesHelper(handler.getContext());
        paint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /** A new shape with the tool's current style (or the shape still being extended). */
    public abstract T createNewDrawnShape();

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() {
        return annotationToolVariant;
    }

    public BorderStylePreset getBorderStylePreset() {
        return handler.getBorderStylePreset();
    }

    public void setGuideLinesController(DrawingResizeGuidesController guideLinesController) {
        this.guideLinesController = guideLinesController;
    }

    /** Draws guide lines from [startPoint] to [endPoint] while a shape is dragged (none by default). */
    public void drawExtendedGuideLines(PointF startPoint, PointF endPoint) {
    }

    public void hideGuides() {
        angularGuides.hideGuides();
    }

    /** The point a move at [touchEventPosition] snaps to (the angular guides' snapping). */
    public PointF getSnappingPointForTouchMove(PointF touchEventPosition) {
        return angularGuides.getSnappingPointForHelperLines(touchEventPosition);
    }

    public void dismissMagnifierForMeasurementAnnotations() {
    }

    public boolean shouldShowMagnifier() {
        return true;
    }

    public boolean shouldSelectCreatedAnnotationImmediately() {
        return false;
    }

    public boolean allowOutOfPageBoundsDragOperation() {
        return false;
    }

    /** Redraws the shapes on the page. */
    public void invalidateRenderedShapes() {
        if (specialModeView != null) {
            specialModeView.invalidate();
        }
    }

    /** Writes the shape being drawn to the page: a new annotation the first time, an update after. */
    public void saveAnnotations() {
        T shape = currentlyDrawnShape;
        if (shape == null || !shape.isShapeValid() || document == null) return;
        Annotation saved = savedAnnotations.get(shape);
        if (saved != null) {
            shape.applyToAnnotation(saved, pdfToViewTransformation, currentScale);
            return;
        }
        Annotation annotation = shape.createAnnotation(pageIndex, pdfToViewTransformation, currentScale);
        if (annotation != null) {
            savedAnnotations.put(shape, annotation);
            document.getAnnotationProvider().addAnnotationToPage(annotation);
        }
    }

    public void onTouchDown(float x, float y) {
        currentlyDrawnShape = createNewDrawnShape();
        currentlyDrawnShape.addPoint(new PointF(x / currentScale, y / currentScale), pdfToViewTransformation, currentScale);
        invalidateRenderedShapes();
    }

    public void onTouchMove(float x, float y) {
        if (currentlyDrawnShape == null) return;
        PointF point = getSnappingPointForTouchMove(new PointF(x, y));
        currentlyDrawnShape.addPoint(new PointF(point.x / currentScale, point.y / currentScale), pdfToViewTransformation, currentScale);
        invalidateRenderedShapes();
    }

    public void onTouchUp() {
        if (currentlyDrawnShape == null) return;
        hideGuides();
        currentlyDrawnShape.setDrawingProgress(com.pspdfkit.internal.annotations.shapes.Shape.DrawingProgress.DONE);
        saveAnnotations();
        currentlyDrawnShape = null;
        invalidateRenderedShapes();
    }

    public void onTouchCancel() {
        hideGuides();
        currentlyDrawnShape = null;
        invalidateRenderedShapes();
    }

    /** A double tap at ([x], [y]) in unscaled coordinates; not taken by default. */
    public boolean onDoubleTap(float x, float y) {
        return false;
    }

    @Override
    public void onEnterMode(SpecialModeView specialModeView) {
        this.specialModeView = specialModeView;
        pageLayout = specialModeView.getParentView();
        if (pageLayout != null && pageLayout.getState() != null) {
            pageIndex = pageLayout.getState().getPageIndex();
            document = pageLayout.getState().getDocument();
            currentScale = pageLayout.getZoomScale();
        }
        handler.onEnterAnnotationCreationMode(this);
    }

    @Override
    public boolean onExitMode() {
        saveAnnotations();
        currentlyDrawnShape = null;
        handler.onExitAnnotationCreationMode(this);
        return true;
    }

    @Override
    public boolean onRecycleMode() {
        currentlyDrawnShape = null;
        handler.onRecycleAnnotationCreationMode(this);
        return false;
    }

    @Override
    public boolean onChangeMode() {
        saveAnnotations();
        currentlyDrawnShape = null;
        handler.onExitAnnotationCreationMode(this);
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (currentlyDrawnShape != null) {
            currentlyDrawnShape.setCurrentPageScaleAndMatrix(currentScale, pdfToViewTransformation);
            currentlyDrawnShape.draw(canvas, paint, fillPaint);
        }
    }

    private long lastTapTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                long now = event.getEventTime();
                boolean doubleTap = now - lastTapTime < 300;
                lastTapTime = now;
                if (doubleTap && onDoubleTap(event.getX() / currentScale, event.getY() / currentScale)) {
                    return true;
                }
                onTouchDown(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                onTouchUp();
                return true;
            case MotionEvent.ACTION_CANCEL:
                onTouchCancel();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onPageViewUpdated(Matrix pdfToViewMatrix) {
        pdfToViewTransformation.set(pdfToViewMatrix);
        if (pageLayout != null) {
            currentScale = pageLayout.getZoomScale();
        }
    }
}
