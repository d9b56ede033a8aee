// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.ScalableFreeTextAnnotationView
// (a free text annotation on the page: a frame holding the edit text view, scaled with the page).
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import com.pspdfkit.annotations.FreeTextAnnotation;
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.ui.overlay.OverlayLayoutParams;

/**
 * Holds a free text annotation with an edit text child. refreshBoundingBox copies the annotation's
 * bounding box into the overlay layout params' page rect. onPageViewUpdated maps that rect to the
 * screen, keeps the matrix's absolute x scale as pdfToViewScale and sizes the edit text rect to
 * the screen rect. measureChildren and layoutChildren then give that rect to the child on the next
 * layout pass.
 */
public class ScalableFreeTextAnnotationView extends FrameLayout implements AnnotationView<FreeTextAnnotation> {
    /** Where the edit text sits inside this view, in view pixels. */
    protected final RectF editTextRect = new RectF();
    protected final FreeTextAnnotationView editTextView;
    /** View pixels per PDF point at the current zoom. */
    protected float pdfToViewScale = 1f;
    protected final PdfDocument document;
    protected final PdfConfiguration configuration;
    private FreeTextAnnotation annotation;
    private final float[] scaleValues = new float[9];

    public ScalableFreeTextAnnotationView(Context context, PdfDocument document, PdfConfiguration configuration,
                                          AnnotationConfigurationRegistry annotationConfigurationRegistry) {
        super(context);
        this.document = document;
        this.configuration = configuration;
        this.editTextView = new FreeTextAnnotationView(context, configuration, annotationConfigurationRegistry);
        addView(editTextView);
        setLayoutParams(new OverlayLayoutParams(new RectF(), OverlayLayoutParams.SizingMode.LAYOUT));
    }

    public FreeTextAnnotationView asFreeTextAnnotationView() { return editTextView; }

    @Override public View asView() { return this; }

    @Override public FreeTextAnnotation getAnnotation() { return annotation; }

    @Override public void setAnnotation(FreeTextAnnotation annotation) {
        this.annotation = annotation;
        editTextView.setAnnotation(annotation);
        refreshBoundingBox();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        measureChildren();
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutChildren();
    }

    /** Measures the edit text to the edit text rect. */
    protected void measureChildren() {
        editTextView.measure(
            MeasureSpec.makeMeasureSpec((int) Math.ceil(editTextRect.width()), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((int) Math.ceil(editTextRect.height()), MeasureSpec.EXACTLY));
    }

    /** Lays the edit text out on the edit text rect. */
    protected void layoutChildren() {
        editTextView.layout((int) editTextRect.left, (int) editTextRect.top, (int) editTextRect.right, (int) editTextRect.bottom);
    }

    /** Places the edit text rect of the given size; by default at the view's origin. */
    protected void offsetEditTextRect(float textRectWidth, float textRectHeight) {
        editTextRect.set(0f, 0f, textRectWidth, textRectHeight);
    }

    @Override public void onPageViewUpdated(Matrix pdfToViewTransformation, float currentZoomScale) {
        pdfToViewTransformation.getValues(scaleValues);
        pdfToViewScale = Math.abs(scaleValues[Matrix.MSCALE_X]);
        if (getLayoutParams() instanceof OverlayLayoutParams) {
            OverlayLayoutParams params = (OverlayLayoutParams) getLayoutParams();
            params.pageRect.updateScreenRect(pdfToViewTransformation);
            RectF screenRect = params.pageRect.getScreenRect();
            offsetEditTextRect(screenRect.width(), screenRect.height());
        }
        requestLayout();
    }

    @Override public void refresh() { editTextView.refresh(); invalidate(); }

    @Override public void refreshBoundingBox() {
        if (annotation != null && getLayoutParams() instanceof OverlayLayoutParams) {
            ((OverlayLayoutParams) getLayoutParams()).pageRect.set(annotation.getBoundingBox());
        }
        requestLayout();
    }

    @Override public void recycle() {
        annotation = null;
        editTextView.recycle();
    }
}
