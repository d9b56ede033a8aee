// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.undo.annotations.AnnotationAddRemoveEdit (an
// undoable addition or removal of an annotation).
package com.pspdfkit.internal.undo.annotations;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.undo.Edit;

public final class AnnotationAddRemoveEdit implements Edit {
    public final Annotation annotation;
    public final boolean added;

    private AnnotationAddRemoveEdit(Annotation annotation, boolean added) {
        this.annotation = annotation;
        this.added = added;
    }

    public static AnnotationAddRemoveEdit add(Annotation annotation) { return new AnnotationAddRemoveEdit(annotation, true); }

    public static AnnotationAddRemoveEdit remove(Annotation annotation) { return new AnnotationAddRemoveEdit(annotation, false); }
}
