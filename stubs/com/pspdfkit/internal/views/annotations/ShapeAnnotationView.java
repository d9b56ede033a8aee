// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.ShapeAnnotationView
// (draws a line, polyline, polygon, square, circle or ink annotation on the page). Plain here: it
// holds the annotation and follows the page's transformation; nothing is drawn.
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.overlay.OverlayLayoutParams;

/**
 * Keeps the annotation and copies its bounding box into the overlay layout params' page rect on
 * setAnnotation or refreshBoundingBox. It maps that rect to the screen whenever the page's
 * transformation changes.
 */
public class ShapeAnnotationView extends View implements AnnotationView<Annotation> {
    protected final PdfConfiguration configuration;
    protected final DocumentView documentView;
    private Annotation annotation;

    public ShapeAnnotationView(Context context, PdfConfiguration configuration, DocumentView documentView) {
        super(context);
        this.configuration = configuration;
        this.documentView = documentView;
        setLayoutParams(new OverlayLayoutParams(new android.graphics.RectF(), OverlayLayoutParams.SizingMode.LAYOUT));
    }

    @Override public View asView() { return this; }

    @Override public Annotation getAnnotation() { return annotation; }

    @Override public void setAnnotation(Annotation annotation) { this.annotation = annotation; refreshBoundingBox(); }

    @Override public void onPageViewUpdated(Matrix pdfToViewTransformation, float currentZoomScale) {
        if (getLayoutParams() instanceof OverlayLayoutParams) {
            ((OverlayLayoutParams) getLayoutParams()).pageRect.updateScreenRect(pdfToViewTransformation);
        }
        invalidate();
    }

    @Override public void refresh() { invalidate(); }

    @Override public void refreshBoundingBox() {
        if (annotation != null && getLayoutParams() instanceof OverlayLayoutParams) {
            ((OverlayLayoutParams) getLayoutParams()).pageRect.set(annotation.getBoundingBox());
        }
        requestLayout();
    }

    @Override public void recycle() { annotation = null; }
}
