package com.pspdfkit.internal.specialMode.handler

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.SoundAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
import com.pspdfkit.internal.undo.annotations.AnnotationPropertyEditRecorder
import com.pspdfkit.internal.undo.annotations.AnnotationZIndexEdit
import com.pspdfkit.internal.undo.annotations.OnEditRecordedListener
import com.pspdfkit.internal.views.document.AnnotationEditorController
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.audio.AudioModeManager
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController
import com.pspdfkit.ui.special_mode.controller.AnnotationInspectorController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AnnotationEditingSpecialModeHandler(
    private val annotationEventDispatcher: AnnotationEventDispatcher,
    private val annotationEditorController: AnnotationEditorController,
    private val audioModeManager: AudioModeManager,
    private val fragment: PdfFragment,
    private val documentView: DocumentView,
    onEditRecordedListener: OnEditRecordedListener,
) : SpecialModeHandler(fragment.requireContext(), fragment, onEditRecordedListener), AnnotationEditingController {

    /** Reference to currently bound [AnnotationInspectorController]. */
    private var inspectorController: AnnotationInspectorController? = null
    /** Tracks whether we need to notify the [AnnotationEventDispatcher] that an [AnnotationInspectorController] was bound. */
    private var notifyBindAnnotationInspectorController = false
    private var recorder: AnnotationPropertyEditRecorder? = null
    private val currentlySelectedAnnotations = ArrayList<Annotation>()

    /**
     * Read once at construction, so getConfiguration() always returns this same instance.
     */
    private val pdfConfiguration: PdfConfiguration = fragment.configuration

    override fun bindAnnotationInspectorController(annotationInspectorController: AnnotationInspectorController) {
        // If the inspector was already bound, we have to notify the dispatcher that it has been bound.
        if (inspectorController != null) {
            // Replacing an already bound inspector always triggers a notification. The flag is
            // also set by shouldDisplayPicker when no inspector was bound, and it is cleared once
            // the notification is sent.
            notifyBindAnnotationInspectorController = true
        }
        inspectorController = annotationInspectorController

        // Notify the event dispatcher of the newly bound inspector.
        if (notifyBindAnnotationInspectorController) {
            notifyBindAnnotationInspectorController = false
            annotationEventDispatcher.notifyAnnotationEditingModeChanged(this)
        }
    }

    /**
     * The event dispatcher itself serves as the AnnotationManager.
     */
    override fun getAnnotationManager(): AnnotationManager = annotationEventDispatcher

    override fun getConfiguration(): PdfConfiguration = pdfConfiguration

    override fun getCurrentlySelectedAnnotations(): List<Annotation> = currentlySelectedAnnotations

    override fun getFragment(): PdfFragment = fragment

    fun deleteAnnotations(annotations: List<Annotation>) {
        // Without an activity nothing is removed and the selection update below is skipped as
        // well.
        if (annotations.isEmpty() || fragment.activity == null) {
            return
        }
        // Copying into a separate list means the removal loop never iterates
        // currentlySelectedAnnotations directly.
        val filteredAnnotations = ArrayList<Annotation>()
        // Gather annotations that can be deleted.
        for (annotation in annotations) {
            if (isDeleteEnabled(annotation)) {
                filteredAnnotations.add(annotation)
            }
        }

        // Remove all annotations as a single compound edit.
        documentView.document?.also {
            val annotationProvider = it.annotationProvider
            annotationProvider.createCompoundEditForAction {
                for (annotation in filteredAnnotations) {
                    annotationProvider.removeAnnotationFromPage(annotation)
                    Modules.getAnalytics().event("delete_annotation")
                        .addAnnotationData(annotation)
                        .send()
                }
            }
        }

        // Get the updated list of selected annotations.
        CoroutineScope(Dispatchers.Main).launch {
            // Runs later on the main thread, after the removal above. The filtered copy matters
            // here: annotations that could not be deleted (locked, or with Instant comments) stay
            // selected.
            val postRemovedAnnotations = currentlySelectedAnnotations.minus(filteredAnnotations.toSet())
            if (postRemovedAnnotations.isEmpty()) {
                // Deleted all selected annotations - this should exit the current edit mode.
                exitActiveMode()
            } else {
                // The edit mode should be updated with only the remaining valid annotations.
                selectAnnotationForEditing(postRemovedAnnotations)
            }
        }
    }

    override fun deleteCurrentlySelectedAnnotations() {
        deleteAnnotations(currentlySelectedAnnotations)
    }

    override fun enterAudioPlaybackMode() {
        // Only the first selected sound annotation is considered.
        val soundAnnotation = currentlySelectedAnnotations.filterIsInstance<SoundAnnotation>().firstOrNull()
        soundAnnotation?.let { audioModeManager.enterAudioPlaybackMode(it) }
    }

    override fun enterAudioRecordingMode() {
        // As with playback, only the first selected sound annotation is used.
        val soundAnnotation = currentlySelectedAnnotations.filterIsInstance<SoundAnnotation>().firstOrNull()
        soundAnnotation?.let { audioModeManager.enterAudioRecordingMode(it) }
    }

    override fun isCopyEnabled(annotations: List<Annotation>?): Boolean {
        return getConfiguration().isCopyPasteEnabled && Modules.getAnnotationClipboard().canAnnotationsBeCopied(annotations)
    }

    override fun isDeleteEnabled(annotations: List<Annotation>?): Boolean {
        // A null list is never deletable. An empty list passes, because no annotation fails the
        // check.
        annotations ?: return false
        for (annotation in annotations) {
            if (!isDeleteEnabled(annotation)) {
                return false
            }
        }
        return true
    }

    override fun recordAnnotationZIndexEdit(annotation: Annotation, oldZIndex: Int, newZIndex: Int) {
        // The edit stores the page index and object number rather than the annotation instance.
        val annotationZIndexEdit = AnnotationZIndexEdit(
            annotation.pageIndex,
            annotation.objectNumber,
            oldZIndex,
            newZIndex
        )
        getOnEditRecordedListener().onEditRecorded(annotationZIndexEdit)
    }

    override fun saveCurrentlySelectedAnnotations() {
        if (fragment.activity == null) {
            return
        }

        // Save all currently selected annotations.
        for (annotation in currentlySelectedAnnotations) {
            // Native properties are synced first, so listeners notified next see the saved state.
            annotation.internal.syncPropertiesToNativeAnnotation()
            fragment.notifyAnnotationHasChanged(annotation)
        }
    }

    fun selectAnnotationForEditing(annotations: List<Annotation>?) {
        // An empty list is treated like null, so it exits editing mode.
        val newAnnotations = annotations?.takeIf { it.isNotEmpty() }
        // This is captured before the clear below. It decides whether listeners get "changed" or
        // "entered".
        val hasSelectedAnnotations = hasCurrentlySelectedAnnotations()

        if (currentlySelectedAnnotations.isEmpty() && newAnnotations.isNullOrEmpty()) {
            // Nothing to do if there are no annotations selected.
            return
        }
        // The same size and full containment count as an unchanged selection, regardless of order.
        // No dispatcher event is sent and the recorder is kept.
        if (annotations != null && annotations.size == currentlySelectedAnnotations.size && currentlySelectedAnnotations.containsAll(annotations)) {
            // Nothing to be done here because selected annotation didn't changed.
            return
        }

        currentlySelectedAnnotations.clear()

        if (newAnnotations == null) {
            annotationEventDispatcher.notifyAnnotationEditingModeExited(this)
            recorder = null
        } else {
            // A fresh recorder is created for every new selection, and the previous one is dropped
            // without being stopped here.
            recorder = AnnotationPropertyEditRecorder.forAnnotations(newAnnotations, onEditRecordedListener)
            currentlySelectedAnnotations.addAll(newAnnotations)

            if (hasSelectedAnnotations) {
                annotationEventDispatcher.notifyAnnotationEditingModeChanged(this)
            } else {
                annotationEventDispatcher.notifyAnnotationEditingModeEntered(this)
            }
        }
    }

    override fun shouldDisplayPicker(): Boolean {
        var hasAnnotationInspector = false
        // Returns false until an inspector is bound.
        inspectorController?.let {
            hasAnnotationInspector = it.hasAnnotationInspector()
        } ?: run {
            // No inspector bound yet: notify the dispatcher once one gets bound.
            notifyBindAnnotationInspectorController = true
        }
        return hasAnnotationInspector
    }

    override fun shouldDisplayPlayAudioButton(): Boolean {
        val soundAnnotation = currentlySelectedAnnotations.filterIsInstance<SoundAnnotation>().firstOrNull()
        return soundAnnotation != null && audioModeManager.canPlay(soundAnnotation)
    }

    override fun shouldDisplayRecordAudioButton(): Boolean {
        val soundAnnotation = currentlySelectedAnnotations.filterIsInstance<SoundAnnotation>().firstOrNull()
        return soundAnnotation != null && audioModeManager.canRecord(soundAnnotation)
    }

    override fun showAnnotationEditor(annotation: Annotation) {
        annotationEditorController.showAnnotationEditor(annotation, false)
    }

    override fun showEditedAnnotationPositionOnThePage(pageIndex: Int) {
        val pageLayout = documentView.getChildWithPageIndex(pageIndex) ?: return
        val editorToShowOnThePage = pageLayout.pageEditor.takeIf { it.hasSelection() } ?: return
        // first() cannot fail here, because takeIf above requires hasSelection().
        editorToShowOnThePage.getSelectedAnnotations().first().let { annotation ->
            if (pageLayout.annotationRenderingCoordinator.isAnnotationOverlayEnabled(annotation)) {
                editorToShowOnThePage.returnSelectedAnnotationViewsTemporarily()
            }
        }
    }

    override fun startRecording() {
        recorder?.startRecording()
    }

    override fun stopRecording() {
        recorder?.stopRecording()
    }

    override fun toggleAnnotationInspector() {
        inspectorController?.toggleAnnotationInspector(true)
    }

    override fun unbindAnnotationInspectorController() {
        inspectorController = null
    }

    /**
     * Determines if a single annotation can be deleted: it must have no Instant comments and must not be locked.
     *
     * @param annotation The annotation to check
     * @return true if the annotation can be deleted, false otherwise.
     */
    private fun isDeleteEnabled(annotation: Annotation): Boolean {
        // Locked annotations and annotations with Instant comments are both excluded.
        return !annotation.internal.hasInstantComments() && !annotation.isLocked
    }
}
