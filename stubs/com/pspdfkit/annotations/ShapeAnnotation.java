// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.ShapeAnnotation.
package com.pspdfkit.annotations;

public abstract class ShapeAnnotation extends Annotation {
    public ShapeAnnotation(int pageIndex) { super(pageIndex); }

}
