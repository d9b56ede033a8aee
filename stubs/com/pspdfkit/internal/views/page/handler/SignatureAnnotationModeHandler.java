// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.handler.SignatureAnnotationModeHandler
// (the page handler that places signatures, with the page's annotation hit detector). The stand-in shows no pages: it registers with the
// annotation creation handler while its tool is on and takes no touches.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.internal.views.page.helpers.AnnotationHitDetector;

public class SignatureAnnotationModeHandler implements AnnotationPageModeHandler {
    protected final AnnotationCreationSpecialModeHandler handler;
    private final AnnotationToolVariant annotationToolVariant;
    protected SpecialModeView specialModeView;
    private final AnnotationHitDetector annotationHitDetector;

    public SignatureAnnotationModeHandler(AnnotationCreationSpecialModeHandler handler, AnnotationToolVariant annotationToolVariant, AnnotationHitDetector annotationHitDetector) {
        this.handler = handler;
        this.annotationToolVariant = annotationToolVariant;
        this.annotationHitDetector = annotationHitDetector;
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.SIGNATURE;
    }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() {
        return annotationToolVariant;
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.SIGNATURE_ANNOTATIONS;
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
