// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.SoundAnnotation.
package com.pspdfkit.annotations;

public class SoundAnnotation extends Annotation {
    public SoundAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.SOUND; }
}
