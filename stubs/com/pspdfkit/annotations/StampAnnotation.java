// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.StampAnnotation (a rubber stamp: a
// predefined or custom title with an optional subtitle, or an image).
package com.pspdfkit.annotations;

import android.graphics.Bitmap;
import android.graphics.RectF;
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator;
import com.pspdfkit.annotations.stamps.PredefinedStampType;

public class StampAnnotation extends Annotation {
    /**
     * Held only in fields, so a stamp built from engine properties starts with no title, CUSTOM
     * type and opaque black text, and its resource id is ignored, unlike the SDK.
     */
    private String title;
    private String subtitle;
    private PredefinedStampType stampType = PredefinedStampType.CUSTOM;
    private int textColor = 0xFF000000;
    private Bitmap bitmap;
    private AppearanceStreamGenerator appearanceStreamGenerator;

    /** An annotation read from the engine's [properties] with its engine resource [resourceId] (null for none). */

    public StampAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached, String resourceId) { super(properties, isDetached); }

    public StampAnnotation(int pageIndex) { super(pageIndex); }

    public StampAnnotation(int pageIndex, RectF rect, String title) {
        super(pageIndex);
        setBoundingBox(rect);
        this.title = title;
    }

    @Override public AnnotationType getType() { return AnnotationType.STAMP; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public PredefinedStampType getStampType() { return stampType; }
    public void setStampType(PredefinedStampType stampType) { this.stampType = stampType; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public Bitmap getBitmap() { return bitmap; }
    public boolean hasBitmap() { return bitmap != null; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
    public AppearanceStreamGenerator getAppearanceStreamGenerator() { return appearanceStreamGenerator; }
    public void setAppearanceStreamGenerator(AppearanceStreamGenerator generator) { this.appearanceStreamGenerator = generator; }
}
