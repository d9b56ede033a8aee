// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.RichMediaAnnotation.
package com.pspdfkit.annotations;

public class RichMediaAnnotation extends Annotation {
    /** An annotation read from the engine's [properties] with its engine resource [resourceId] (null for none). */
    public RichMediaAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached, String resourceId) { super(properties, isDetached); }
    public RichMediaAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.RICHMEDIA; }
}
