// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.NoteAnnotation (a sticky note with an icon).
package com.pspdfkit.annotations;

import android.graphics.RectF;

public class NoteAnnotation extends Annotation {
    private String iconName = "Note";

    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */

    public NoteAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }

    public NoteAnnotation(int pageIndex) { super(pageIndex); }

    public NoteAnnotation(int pageIndex, RectF boundingBox, String contents, String iconName) {
        super(pageIndex);
        setBoundingBox(boundingBox);
        setContents(contents);
        setIconName(iconName);
    }

    @Override public AnnotationType getType() { return AnnotationType.NOTE; }

    public String getIconName() { return iconName; }
    public void setIconName(String iconName) { this.iconName = iconName; }
}
