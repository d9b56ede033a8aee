// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.FileAnnotation.
package com.pspdfkit.annotations;

public class FileAnnotation extends Annotation {
    private String iconName = "PushPin";

    /** An annotation read from the engine's [properties] with its engine resource [resourceId] (null for none). */

    public FileAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached, String resourceId) { super(properties, isDetached); }

    public FileAnnotation(int pageIndex) { super(pageIndex); }

    public String getIconName() { return iconName; }
    public void setIconName(String iconName) { this.iconName = iconName; }

    @Override public AnnotationType getType() { return AnnotationType.FILE; }
}
