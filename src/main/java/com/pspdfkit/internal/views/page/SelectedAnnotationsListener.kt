/*
 * Completes an annotation selection once every annotation view reports ready. onAllViewsReady
 * hides the views that should not show yet, asks the page's rendering coordinator to stop
 * rendering the extracted annotations, and in that coordinator's callback runs finishSelecting
 * while that rendering stays disabled. finishSelecting then reveals the views, turns on editing
 * and sends selection events for the editor's selected annotations, passing along whether the
 * annotation was just created.
 */
package com.pspdfkit.internal.views.page

import android.view.View
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.views.annotations.AnnotationView
import com.pspdfkit.internal.views.annotations.AnnotationViewsReadyDetector

internal class SelectedAnnotationsListener(
    private val editor: PageEditor,
    private val annotationsViews: List<AnnotationView<*>>,
    private val extractedAnnotations: List<Annotation>,
    private val annotationCreated: Boolean,
) : AnnotationViewsReadyDetector.OnAllViewsReadyListener {

    /**
     * Runs last in the chain: it clears the reselecting flag first, then restores visibility and
     * selection mode on every view before any listener is notified.
     */
    private fun finishSelecting() {
        editor.isReselecting = false

        for (view in annotationsViews) {
            view.asView().visibility = View.VISIBLE
            view.onEnterSelectionMode()
        }

        // The selection view is only made visible once the page has had its first render.
        if (editor.initialPageRendered) {
            editor.selectionView.visibility = View.VISIBLE
        }

        editor.selectionPresenter.setEditingEnabled(true)
        // A pending edit mode is replayed with no motion event and a zero move delta.
        editor.selectionEditMode?.let {
            editor.selectionPresenter.editAnnotationWithMotionEventOrMoveDelta(it, null, 0F, 0F)
        }

        // Each selected annotation gets its own event before the single finished event for the
        // whole list.
        for (annotation in editor.selectedAnnotations) {
            editor.annotationEventDispatcher.notifyAnnotationSelected(annotation, annotationCreated)
        }
        editor.annotationEventDispatcher.notifyAnnotationSelectionFinished(
            editor.selectedAnnotations,
            annotationCreated,
        )
        editor.selectionPresenter.hideGuides()
        // Only a newly created annotation tries to enter writing mode.
        if (annotationCreated) {
            editor.selectionPresenter.tryEnterWritingMode()
        }
    }

    private fun executeAndPreserveRendering(
        editor: PageEditor,
        extractedAnnotations: List<Annotation>,
        listener: SelectedAnnotationsListener,
    ) {
        editor.pageLayout.annotationRenderingCoordinator.executeAndPreserveRenderingDisabledAnnotations(
            extractedAnnotations,
            { listener.finishSelecting() },
        )
    }

    override fun onAllViewsReady() {
        // Before the first render nothing is hidden here.
        if (editor.initialPageRendered) {
            for (view in annotationsViews) {
                if (!editor.shouldShowSelectionImmediately(view.annotation)) {
                    view.asView().visibility = View.INVISIBLE
                }
            }
        }

        // finishSelecting runs only from this callback, after rendering for the extracted
        // annotations has been disabled.
        editor.pageLayout.annotationRenderingCoordinator.disableRenderingForAnnotations(
            extractedAnnotations,
            { executeAndPreserveRendering(editor, extractedAnnotations, this@SelectedAnnotationsListener) },
        )
    }
}
