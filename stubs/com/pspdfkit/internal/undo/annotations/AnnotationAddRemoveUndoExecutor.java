// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.undo.annotations.AnnotationAddRemoveUndoExecutor
// (undoes and redoes annotation additions and removals), the part its callers use.
package com.pspdfkit.internal.undo.annotations;

import com.pspdfkit.annotations.AnnotationType;

public final class AnnotationAddRemoveUndoExecutor {
    private AnnotationAddRemoveUndoExecutor() {}

    /** Whether undo and redo can create an annotation of [type] again: widgets and link areas cannot. */
    public static boolean canAnnotationBeCreatedFromUndoRedo(AnnotationType type) {
        return type != AnnotationType.WIDGET && type != AnnotationType.LINK && type != AnnotationType.NONE;
    }
}
