// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.AnnotationDrawable
// (what a page view draws for one annotation outside the rendered page bitmap, e.g. the touch
// highlight of a link). The stand-in draws a translucent highlight over the annotation while it
// is touched.
package com.pspdfkit.internal.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;

public class AnnotationDrawable {
    /** Where the annotation is: its PDF rect, and that rect in the page view. */
    public static final class PagePosition {
        private final RectF pdfRect = new RectF();
        private final RectF screenRect = new RectF();

        PagePosition(RectF pdfRect) {
            this.pdfRect.set(pdfRect);
            this.pdfRect.sort();
        }

        /** Maps the PDF rect into the view with [pdfToViewMatrix]. */
        public void updatePageRect(Matrix pdfToViewMatrix) {
            pdfToViewMatrix.mapRect(screenRect, pdfRect);
            screenRect.sort();
        }

        public RectF getScreenRect() {
            return screenRect;
        }
    }

    private final Annotation annotation;
    private final PagePosition pagePosition;
    private final Paint highlightPaint = new Paint();
    private boolean touched;

    public AnnotationDrawable(Annotation annotation) {
        this.annotation = annotation;
        this.pagePosition = new PagePosition(annotation.getBoundingBox());
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(0x330000FF);
    }

    public Annotation getAnnotation() {
        return annotation;
    }

    public PagePosition getPagePosition() {
        return pagePosition;
    }

    public void updateDisplay(Matrix pdfToViewMatrix) {
        pagePosition.updatePageRect(pdfToViewMatrix);
    }

    public void onTouchDown() {
        touched = true;
    }

    public void onTouchUp() {
        touched = false;
    }

    public void onTouchReset() {
        touched = false;
    }

    /** Called when the annotation was tapped and no listener took the tap. */
    public void onTap() {
    }

    public void draw(Context context, Canvas canvas) {
        if (touched) canvas.drawRect(pagePosition.getScreenRect(), highlightPaint);
    }
}
