// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.handler.EraserAnnotationModeHandler
// (the page handler of the eraser, with the eraser circle's paint and the view the erased annotations are drawn in). The stand-in shows no pages: it registers with the
// annotation creation handler while its tool is on and takes no touches.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Paint;
import com.pspdfkit.internal.views.annotations.ShapeAnnotationView;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class EraserAnnotationModeHandler extends PlainAnnotationModeHandler {
    private final Paint eraserCirclePaint;
    private final ShapeAnnotationView extractedAnnotationsView;

    public EraserAnnotationModeHandler(AnnotationCreationSpecialModeHandler handler, Paint eraserCirclePaint, ShapeAnnotationView extractedAnnotationsView) {
        super(handler, AnnotationToolVariant.defaultVariant());
        this.eraserCirclePaint = eraserCirclePaint;
        this.extractedAnnotationsView = extractedAnnotationsView;
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.ERASER;
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.ERASER;
    }
}
