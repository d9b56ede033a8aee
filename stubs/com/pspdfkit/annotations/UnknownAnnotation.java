// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.UnknownAnnotation.
package com.pspdfkit.annotations;

public class UnknownAnnotation extends Annotation {
    /** An annotation of the engine's kind [nativeType] that the public API has no class for. */
    public UnknownAnnotation(com.pspdfkit.internal.jni.NativeAnnotationType nativeType, com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }
    public UnknownAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.NONE; }
}
