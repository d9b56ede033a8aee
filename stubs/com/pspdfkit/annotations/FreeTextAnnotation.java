// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.FreeTextAnnotation (text drawn on the page,
// optionally with a callout line).
package com.pspdfkit.annotations;

import android.graphics.RectF;
import android.graphics.PointF;
import java.util.ArrayList;
import java.util.List;

public class FreeTextAnnotation extends Annotation {
    public enum FreeTextAnnotationIntent { FREE_TEXT, FREE_TEXT_CALLOUT, FREE_TEXT_TYPE_WRITER }
    public enum FreeTextTextJustification { LEFT, CENTER, RIGHT }

    /**
     * Every value here lives only in this object's fields. A free-text annotation built from
     * engine properties therefore starts at these defaults (18-point text, FREE_TEXT intent, LEFT,
     * no callout points) instead of reading the document's values, as the SDK does.
     */
    private float textSize = 18f;
    private String fontName;
    private FreeTextAnnotationIntent intent = FreeTextAnnotationIntent.FREE_TEXT;
    private FreeTextTextJustification textJustification = FreeTextTextJustification.LEFT;
    private List<PointF> callOutPoints = new ArrayList<>();
    private LineEndType lineEnd = LineEndType.NONE;

    private int rotation;
    private com.pspdfkit.utils.EdgeInsets textInsets = new com.pspdfkit.utils.EdgeInsets(0f, 0f, 0f, 0f);

    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */

    public FreeTextAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }

    public FreeTextAnnotation(int pageIndex) { super(pageIndex); }

    /** Rotation of the text in degrees (0, 90, 180 or 270). */
    public int getRotation() { return rotation; }
    public void setRotation(int rotation) { this.rotation = ((rotation % 360) + 360) % 360; }

    /** Turns the bounding box to the text's rotation: a quarter turn swaps its width and height. */
    public void adjustBoundsForRotation() {
        if (rotation != 90 && rotation != 270) return;
        RectF box = getBoundingBox();
        float cx = box.centerX(), cy = box.centerY();
        float hw = Math.abs(box.height()) / 2f, hh = Math.abs(box.width()) / 2f;
        setBoundingBox(new RectF(cx - hw, cy + hh, cx + hw, cy - hh));
    }

    /** Space between the border and the text. */
    public com.pspdfkit.utils.EdgeInsets getTextInsets() { return textInsets; }
    public void setTextInsets(com.pspdfkit.utils.EdgeInsets insets) { this.textInsets = insets; }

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
