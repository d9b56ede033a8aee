/*
 * Carries one target and two ints so a single object can act as a completer resolver or a
 * consumer. compute treats the target as a SurfaceProcessor and passes the ints and the completer
 * to requestSnapshot. accept treats the target as a RenderedAnnotationView and passes the received
 * Bitmap along with the ints.
 */
package app.camera2;

import android.graphics.Bitmap;

import com.pspdfkit.internal.views.annotations.RenderedAnnotationView;

public final class AnnotationBitmapCallback
        implements app.concurrent.CompleterResolver, functional.ThrowingConsumer {

    /**
     * The runtime type decides which method may be called; the other method's cast throws
     * ClassCastException.
     */
    public final Object target;
    public final int pageIndex;
    public final int rotation;

    public AnnotationBitmapCallback(Object obj, int i, int i2) {
        this.target = obj;
        this.pageIndex = i;
        this.rotation = i2;
    }

    @Override
    public Object compute(app.concurrent.ActionTarget completer) {
        Object result;
        SurfaceProcessor processor = (SurfaceProcessor) this.target;
        result = SurfaceProcessor.requestSnapshot(processor, this.pageIndex, this.rotation, completer);
        return result;
    }

    @Override
    public void accept(Object obj) {
        RenderedAnnotationView renderedAnnotationView = (RenderedAnnotationView) this.target;
        RenderedAnnotationView.b(renderedAnnotationView, this.pageIndex, this.rotation, (Bitmap) obj);
    }
}
