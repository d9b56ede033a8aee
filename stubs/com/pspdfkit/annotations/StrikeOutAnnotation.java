// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.StrikeOutAnnotation.
package com.pspdfkit.annotations;

public class StrikeOutAnnotation extends TextMarkupAnnotation {
    public StrikeOutAnnotation(int pageIndex) { super(pageIndex); }
    public StrikeOutAnnotation(int pageIndex, java.util.List<android.graphics.RectF> rects) { super(pageIndex, rects); }

    @Override public AnnotationType getType() { return AnnotationType.STRIKEOUT; }
}
