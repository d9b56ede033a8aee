// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.SoundAnnotation.
package com.pspdfkit.annotations;

public class SoundAnnotation extends Annotation {
    /** An annotation read from the engine's [properties] with its engine resource [resourceId] (null for none). */
    public SoundAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached, String resourceId) { super(properties, isDetached); }
    public SoundAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.SOUND; }
}
