// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.undo.annotations.AnnotationZIndexEdit (an
// undoable move of an annotation in its page's drawing order: the page, the annotation's object number,
// and its index before and after).
package com.pspdfkit.internal.undo.annotations;

import com.pspdfkit.internal.undo.Edit;

public final class AnnotationZIndexEdit implements Edit {
    public final int pageIndex;
    public final int objectNumber;
    public final int oldZIndex;
    public final int newZIndex;

    public AnnotationZIndexEdit(int pageIndex, int objectNumber, int oldZIndex, int newZIndex) {
        this.pageIndex = pageIndex;
        this.objectNumber = objectNumber;
        this.oldZIndex = oldZIndex;
        this.newZIndex = newZIndex;
    }
}
