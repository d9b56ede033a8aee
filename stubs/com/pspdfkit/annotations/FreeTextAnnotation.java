// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.FreeTextAnnotation (text drawn on the page,
// optionally with a callout line).
package com.pspdfkit.annotations;

import android.graphics.PointF;
import java.util.ArrayList;
import java.util.List;

public class FreeTextAnnotation extends Annotation {
    public enum FreeTextAnnotationIntent { FREE_TEXT, FREE_TEXT_CALLOUT, FREE_TEXT_TYPE_WRITER }
    public enum FreeTextTextJustification { LEFT, CENTER, RIGHT }

    private float textSize = 18f;
    private String fontName;
    private FreeTextAnnotationIntent intent = FreeTextAnnotationIntent.FREE_TEXT;
    private FreeTextTextJustification textJustification = FreeTextTextJustification.LEFT;
    private List<PointF> callOutPoints = new ArrayList<>();
    private LineEndType lineEnd = LineEndType.NONE;

    public FreeTextAnnotation(int pageIndex) { super(pageIndex); }

    public FreeTextAnnotation(int pageIndex, android.graphics.RectF boundingBox, String contents) {
        super(pageIndex);
        setBoundingBox(boundingBox);
        setContents(contents);
    }

    @Override public AnnotationType getType() { return AnnotationType.FREETEXT; }

    public float getTextSize() { return textSize; }
    public void setTextSize(float textSize) { this.textSize = textSize; }
    public String getFontName() { return fontName; }
    public void setFontName(String fontName) { this.fontName = fontName; }
    public FreeTextAnnotationIntent getIntent() { return intent; }
    public void setIntent(FreeTextAnnotationIntent intent) { this.intent = intent; }
    public FreeTextTextJustification getTextJustification() { return textJustification; }
    public void setTextJustification(FreeTextTextJustification justification) { this.textJustification = justification; }
    public List<PointF> getCallOutPoints() { return callOutPoints; }
    public void setCallOutPoints(List<PointF> points) { this.callOutPoints = new ArrayList<>(points); }
    public LineEndType getLineEnd() { return lineEnd; }
    public void setLineEnd(LineEndType lineEnd) { this.lineEnd = lineEnd; }
}
