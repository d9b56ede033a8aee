// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.InkAnnotation (free-hand lines).
package com.pspdfkit.annotations;

import android.graphics.PointF;
import java.util.ArrayList;
import java.util.List;

public class InkAnnotation extends Annotation {
    private List<List<PointF>> lines = new ArrayList<>();
    private boolean signature;

    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */

    public InkAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }

    public InkAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.INK; }

    public List<List<PointF>> getLines() { return lines; }
    public void setLines(List<List<PointF>> lines) { this.lines = new ArrayList<>(lines); }

    public float getLineWidth() { return getBorderWidth(); }
    public void setLineWidth(float width) { setBorderWidth(width); }

    @Override public boolean isSignature() { return signature; }
    public void setIsSignature(boolean signature) { this.signature = signature; }
}
