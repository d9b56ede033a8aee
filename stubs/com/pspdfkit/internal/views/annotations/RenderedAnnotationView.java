// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.RenderedAnnotationView
// (shows an annotation as a bitmap that the native renderer draws). No renderer runs here: the
// view holds the bitmap it is handed and draws it over its bounds.
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;

public class RenderedAnnotationView extends FrameLayout implements AnnotationView<Annotation> {
    /** Told when a rendered bitmap was put on the view. */
    public interface OnRenderedListener {
        void onRendered();
    }

    protected final PdfConfiguration configuration;
    protected final PdfDocument document;
    private Annotation annotation;
    private Bitmap renderedBitmap;
    private boolean refreshBoundingBoxAfterRendering;
    private OnRenderedListener onRenderedListener;
    private final Rect drawRect = new Rect();

    public RenderedAnnotationView(Context context, PdfConfiguration configuration, PdfDocument document) {
        super(context);
        this.configuration = configuration;
        this.document = document;
        setWillNotDraw(false);
    }

    @Override public View asView() { return this; }

    @Override public Annotation getAnnotation() { return annotation; }

    @Override public void setAnnotation(Annotation annotation) {
        this.annotation = annotation;
        refresh();
    }

    public OnRenderedListener getOnRenderedListener() { return onRenderedListener; }

    public void setOnRenderedListener(OnRenderedListener listener) { this.onRenderedListener = listener; }

    public void setRefreshBoundingBoxAfterRendering(boolean refresh) { this.refreshBoundingBoxAfterRendering = refresh; }

    /** Puts a freshly rendered bitmap of the annotation on the view. */
    public void onRenderedBitmapReady(Bitmap bitmap) {
        renderedBitmap = bitmap;
        if (refreshBoundingBoxAfterRendering) refreshBoundingBox();
        invalidate();
        if (onRenderedListener != null) onRenderedListener.onRendered();
    }

    @Override public int getApproximateMemoryUsage() {
        return renderedBitmap == null ? 0 : renderedBitmap.getAllocationByteCount();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderedBitmap != null && !renderedBitmap.isRecycled()) {
            drawRect.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(renderedBitmap, null, drawRect, null);
        }
    }

    @Override public void refresh() { invalidate(); }

    @Override public void refreshBoundingBox() { requestLayout(); }

    @Override public void recycle() {
        annotation = null;
        renderedBitmap = null;
        onRenderedListener = null;
        refreshBoundingBoxAfterRendering = false;
    }
}
