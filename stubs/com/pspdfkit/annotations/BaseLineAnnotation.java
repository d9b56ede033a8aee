// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.BaseLineAnnotation (line-like annotations
// with line ends).
package com.pspdfkit.annotations;

import androidx.core.util.Pair;

public abstract class BaseLineAnnotation extends ShapeAnnotation {
    private LineEndType lineEnd1 = LineEndType.NONE;
    private LineEndType lineEnd2 = LineEndType.NONE;

    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */

    public BaseLineAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }

    public BaseLineAnnotation(int pageIndex) { super(pageIndex); }

    /** The stroke width (the border width of the line). */
    public float getLineWidth() { return getBorderWidth(); }
    public void setLineWidth(float width) { setBorderWidth(width); }

    public Pair<LineEndType, LineEndType> getLineEnds() { return new Pair<>(lineEnd1, lineEnd2); }
    public void setLineEnds(LineEndType lineEnd1, LineEndType lineEnd2) {
        this.lineEnd1 = lineEnd1;
        this.lineEnd2 = lineEnd2;
    }
}
