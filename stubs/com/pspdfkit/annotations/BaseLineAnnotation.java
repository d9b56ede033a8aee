// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.BaseLineAnnotation.
package com.pspdfkit.annotations;

public abstract class BaseLineAnnotation extends Annotation {
    public BaseLineAnnotation(int pageIndex) { super(pageIndex); }

}
