// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.handler.EraserAnnotationModeHandler
// (the page handler of the eraser, with the eraser circle's paint and the view the erased annotations are drawn in). The stand-in shows no pages: it registers with the
// annotation creation handler while its tool is on and takes no touches.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.views.annotations.ShapeAnnotationView;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class EraserAnnotationModeHandler implements AnnotationPageModeHandler {
    protected final AnnotationCreationSpecialModeHandler handler;
    private final AnnotationToolVariant annotationToolVariant;
    protected SpecialModeView specialModeView;

    private final Paint eraserCirclePaint;
    private final ShapeAnnotationView extractedAnnotationsView;

    public EraserAnnotationModeHandler(AnnotationCreationSpecialModeHandler handler, Paint eraserCirclePaint, ShapeAnnotationView extractedAnnotationsView) {
        this.handler = handler;
        this.annotationToolVariant = AnnotationToolVariant.defaultVariant();
        this.eraserCirclePaint = eraserCirclePaint;
        this.extractedAnnotationsView = extractedAnnotationsView;
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.ERASER;
    }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() {
        return annotationToolVariant;
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.ERASER;
    }

    @Override
    public void onEnterMode(SpecialModeView specialModeView) {
        this.specialModeView = specialModeView;
        handler.onEnterAnnotationCreationMode(this);
    }

    @Override
    public boolean onExitMode() {
        handler.onExitAnnotationCreationMode(this);
        return false;
    }

    @Override
    public boolean onRecycleMode() {
        handler.onRecycleAnnotationCreationMode(this);
        return false;
    }

    @Override
    public boolean onChangeMode() {
        handler.onExitAnnotationCreationMode(this);
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onPageViewUpdated(Matrix pdfToViewMatrix) {
    }
}
