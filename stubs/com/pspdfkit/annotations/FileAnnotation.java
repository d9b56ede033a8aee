// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.FileAnnotation.
package com.pspdfkit.annotations;

public class FileAnnotation extends Annotation {
    public FileAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.FILE; }
}
