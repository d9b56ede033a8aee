// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.BaseRectsAnnotation.
package com.pspdfkit.annotations;

import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRectsAnnotation extends Annotation {
    private List<RectF> rects = new ArrayList<>();

    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */

    public BaseRectsAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }

    public BaseRectsAnnotation(int pageIndex) { super(pageIndex); }

    public BaseRectsAnnotation(int pageIndex, List<RectF> rects) {
        super(pageIndex);
        setRects(rects);
    }

    public List<RectF> getRects() { return new ArrayList<>(rects); }

    /** Sets the rects; the bounding box becomes their union. */
    public void setRects(List<RectF> rects) {
        this.rects = new ArrayList<>(rects);
        if (!rects.isEmpty()) {
            RectF union = new RectF(rects.get(0));
            for (RectF r : rects) union.union(r);
            setBoundingBox(union);
        }
    }

}
