// Stand-in for the PSPDFKit SDK's base class com.pspdfkit.annotations.Annotation: holds the
// annotation's properties in memory.
package com.pspdfkit.annotations;

import android.graphics.RectF;
import java.util.EnumSet;
import java.util.List;

public abstract class Annotation {
    private final int pageIndex;
    private final RectF boundingBox = new RectF();
    private String contents;
    private String creator;
    private String name;
    private int color;
    private int fillColor;
    private float alpha = 1f;
    private float borderWidth;
    private int objectNumber = Integer.MIN_VALUE;
    private boolean modified;
    private EnumSet<AnnotationFlags> flags = EnumSet.noneOf(AnnotationFlags.class);
    private BorderStyle borderStyle = BorderStyle.NONE;
    private BorderEffect borderEffect = BorderEffect.NO_EFFECT;
    private float borderEffectIntensity;
    private List<Integer> borderDashArray;
    private BlendMode blendMode = BlendMode.NORMAL;

    protected Annotation(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public abstract AnnotationType getType();

    public int getPageIndex() { return pageIndex; }

    public RectF getBoundingBox() { return new RectF(boundingBox); }
    public void setBoundingBox(RectF rect) { boundingBox.set(rect); modified = true; }

    public String getContents() { return contents; }
    public void setContents(String contents) { this.contents = contents; modified = true; }

    public String getCreator() { return creator; }
    public void setCreator(String creator) { this.creator = creator; modified = true; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; modified = true; }

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; modified = true; }

    public int getFillColor() { return fillColor; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; modified = true; }

    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; modified = true; }

    public float getBorderWidth() { return borderWidth; }
    public void setBorderWidth(float borderWidth) { this.borderWidth = borderWidth; modified = true; }

    public BorderStyle getBorderStyle() { return borderStyle; }
    public void setBorderStyle(BorderStyle borderStyle) { this.borderStyle = borderStyle; modified = true; }

    public BorderEffect getBorderEffect() { return borderEffect; }
    public void setBorderEffect(BorderEffect borderEffect) { this.borderEffect = borderEffect; modified = true; }

    public float getBorderEffectIntensity() { return borderEffectIntensity; }
    public void setBorderEffectIntensity(float intensity) { this.borderEffectIntensity = intensity; modified = true; }

    public List<Integer> getBorderDashArray() { return borderDashArray; }
    public void setBorderDashArray(List<Integer> dashArray) { this.borderDashArray = dashArray; modified = true; }

    public BlendMode getBlendMode() { return blendMode; }
    public void setBlendMode(BlendMode blendMode) { this.blendMode = blendMode; modified = true; }

    public int getObjectNumber() { return objectNumber; }

    /** True once the annotation belongs to a document (it has an object number there). */
    public boolean isAttached() { return objectNumber != Integer.MIN_VALUE; }

    public boolean isModified() { return modified; }

    public EnumSet<AnnotationFlags> getFlags() { return EnumSet.copyOf(flags); }
    public void setFlags(EnumSet<AnnotationFlags> flags) { this.flags = EnumSet.copyOf(flags); modified = true; }
    public boolean hasFlag(AnnotationFlags flag) { return flags.contains(flag); }

    public boolean isLocked() { return flags.contains(AnnotationFlags.LOCKED); }
    public boolean hasLockedContents() { return flags.contains(AnnotationFlags.LOCKEDCONTENTS); }

    public boolean isMeasurement() { return false; }
}
