// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.inspector.AnnotationEditingInspectorFactory
// (builds the property inspector of the annotation being edited). The stand-in builds no inspector
// views: it keeps the editing controller and whether the z-index move buttons are enabled.
package com.pspdfkit.internal.views.inspector

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController

class AnnotationEditingInspectorFactory(val controller: AnnotationEditingController) {
    /** Whether the annotation can move up (forward) or down (backward) in its page's drawing order. */
    var canMoveForward = false
        private set
    var canMoveBackward = false
        private set

    /** Enables the z-index buttons by the annotation's place among its page's annotations. */
    fun checkZIndexReorderingButtonsEnabled(annotation: Annotation) {
        val provider = controller.fragment.document?.annotationProvider
        if (provider == null) {
            canMoveForward = false
            canMoveBackward = false
            return
        }
        val zIndex = provider.getZIndex(annotation)
        val count = provider.getAnnotations(annotation.pageIndex).size
        canMoveBackward = zIndex > 0
        canMoveForward = zIndex < count - 1
    }
}
