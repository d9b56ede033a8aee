// Base of this build's plain stand-ins of the PSPDFKit SDK's internal page mode handlers (stamp, sound, eraser,
// signature): the stand-in shows no pages, so a handler registers with the annotation creation handler while its
// tool is on, draws nothing and takes no touches. Not an SDK class; the stand-ins share it.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

abstract class PlainAnnotationModeHandler implements AnnotationPageModeHandler {
    protected final AnnotationCreationSpecialModeHandler handler;
    private final AnnotationToolVariant annotationToolVariant;
    protected SpecialModeView specialModeView;

    PlainAnnotationModeHandler(AnnotationCreationSpecialModeHandler handler, AnnotationToolVariant annotationToolVariant) {
        this.handler = handler;
        this.annotationToolVariant = annotationToolVariant;
    }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() {
        return annotationToolVariant;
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
