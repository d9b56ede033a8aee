/*
 * Listens for annotation deselection. When the deselected annotation is ink, it asks the activity
 * to refresh the page now shown in its PDF fragment.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.ui.special_mode.manager.AnnotationManager

class AnnotationDeselectListener(private val activity: AlritorPdfActivity) : AnnotationManager.OnAnnotationDeselectedListener {

    override fun onAnnotationDeselected(annotation: Annotation, p1: Boolean) {
        // Update the currently displayed page after an ink annotation is deselected
        if (annotation.type == AnnotationType.INK) {
            activity.document?.let {
                // Falls back to page 0 when there is no fragment. The refresh is skipped when the
                // activity has no document loaded.
                val index: Int = activity.pdfFragment?.pageIndex ?: 0
                activity.onPageUpdated(it, index)
            }
        }
    }
}
