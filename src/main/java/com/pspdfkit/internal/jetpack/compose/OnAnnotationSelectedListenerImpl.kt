/*
 * Adapts three lambdas to the annotation manager's selection listener interface: each of the three
 * overridden methods forwards its arguments, in the same order, to exactly one of the lambdas.
 */
package com.pspdfkit.internal.jetpack.compose

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager

internal class OnAnnotationSelectedListenerImpl(
    val prepareCallback: (
        controller: AnnotationSelectionController,
        annotation: Annotation,
        annotationCreated: Boolean
    ) -> Boolean,
    val selectionCallback: (annotation: Annotation, annotationCreated: Boolean) -> Unit,
    val selectionFinishedCallback: (annotation: List<Annotation>, annotationCreated: Boolean) -> Unit,
) : AnnotationManager.OnAnnotationSelectedListener {
    override fun onAnnotationSelected(annotation: Annotation, annotationCreated: Boolean) {
        selectionCallback(annotation, annotationCreated)
    }

    /**
     * Forwards the full list of selected annotations together with the creation flag.
     */
    override fun onAnnotationSelectionFinished(annotation: List<Annotation>, annotationCreated: Boolean) {
        selectionFinishedCallback(annotation, annotationCreated)
    }

    override fun onPrepareAnnotationSelection(
        controller: AnnotationSelectionController,
        annotation: Annotation,
        annotationCreated: Boolean,
    ): Boolean {
        // The lambda's Boolean result is returned unchanged to the annotation manager, so the
        // caller-supplied prepareCallback alone decides this method's answer.
        return prepareCallback(
            controller,
            annotation,
            annotationCreated,
        )
    }
}
