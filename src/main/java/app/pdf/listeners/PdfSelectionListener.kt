/*
 * Marks the PDF activity as having a selected annotation whenever the annotation manager reports a
 * selection, and lets every selection attempt proceed.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager

class PdfSelectionListener(
    private val activity: AlritorPdfActivity
) : AnnotationManager.OnAnnotationSelectedListener {

    override fun onAnnotationSelected(annotation: Annotation, b: Boolean) {
        activity.annotationSelected = true
    }

    override fun onPrepareAnnotationSelection(
        controller: AnnotationSelectionController,
        annotation: Annotation,
        b: Boolean
    ): Boolean {
        // Returning true means no annotation selection is ever vetoed here.
        return true
    }
}
