// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.BaseRectsAnnotation.
package com.pspdfkit.annotations;

public abstract class BaseRectsAnnotation extends Annotation {
    public BaseRectsAnnotation(int pageIndex) { super(pageIndex); }

}
