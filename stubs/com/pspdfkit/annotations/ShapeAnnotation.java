// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.ShapeAnnotation.
package com.pspdfkit.annotations;

public abstract class ShapeAnnotation extends Annotation {
    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */
    public ShapeAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }
    public ShapeAnnotation(int pageIndex) { super(pageIndex); }

}
