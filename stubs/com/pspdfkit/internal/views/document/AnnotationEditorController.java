// Stand-in for the PSPDFKit SDK's internal interface com.pspdfkit.internal.views.document.AnnotationEditorController
// (opens the editor of an annotation, e.g. the note editor).
package com.pspdfkit.internal.views.document;

import com.pspdfkit.annotations.Annotation;

public interface AnnotationEditorController {
    void showAnnotationEditor(Annotation annotation, boolean annotationCreated);
}
