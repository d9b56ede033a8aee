// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.special_mode.controller.AnnotationEditingController
// (the controller of annotation editing mode: the fragment it edits in, and the edits it records).
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.PdfFragment;

public interface AnnotationEditingController {
    PdfFragment getFragment();

    /** Records a move of [annotation] in its page's drawing order, for undo. */
    void recordAnnotationZIndexEdit(Annotation annotation, int originalZIndex, int newZIndex);

    /** Brings the page of the edited annotation into view. */
    void showEditedAnnotationPositionOnThePage(int pageIndex);
}
