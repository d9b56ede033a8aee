// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.ScreenAnnotation.
package com.pspdfkit.annotations;

public class ScreenAnnotation extends Annotation {
    /** An annotation read from the engine's [properties] with its engine resource [resourceId] (null for none). */
    public ScreenAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached, String resourceId) { super(properties, isDetached); }
    public ScreenAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.SCREEN; }
}
