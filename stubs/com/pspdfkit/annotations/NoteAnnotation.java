// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.NoteAnnotation.
package com.pspdfkit.annotations;

public class NoteAnnotation extends Annotation {
    public NoteAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.NOTE; }
}
