// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.special_mode.controller.AnnotationEditingController
// (the controller of annotation editing mode: the fragment it edits in, the selected annotations, the
// inspector and audio buttons it offers, and the edits it records).
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

import java.util.List;

public interface AnnotationEditingController {
    PdfFragment getFragment();

    PdfConfiguration getConfiguration();

    AnnotationManager getAnnotationManager();

    List<Annotation> getCurrentlySelectedAnnotations();

    /** Whether any annotation is selected for editing. */
    default boolean hasCurrentlySelectedAnnotations() {
        return !getCurrentlySelectedAnnotations().isEmpty();
    }

    void bindAnnotationInspectorController(AnnotationInspectorController annotationInspectorController);

    void unbindAnnotationInspectorController();

    void toggleAnnotationInspector();

    boolean shouldDisplayPicker();

    boolean shouldDisplayPlayAudioButton();

    boolean shouldDisplayRecordAudioButton();

    void enterAudioPlaybackMode();

    void enterAudioRecordingMode();

    boolean isCopyEnabled(List<Annotation> annotations);

    boolean isDeleteEnabled(List<Annotation> annotations);

    void deleteCurrentlySelectedAnnotations();

    void saveCurrentlySelectedAnnotations();

    void showAnnotationEditor(Annotation annotation);

    /** Starts recording the property changes of the selected annotations, for undo. */
    void startRecording();

    void stopRecording();

    /** Records a move of [annotation] in its page's drawing order, for undo. */
    void recordAnnotationZIndexEdit(Annotation annotation, int originalZIndex, int newZIndex);

    /** Brings the page of the edited annotation into view. */
    void showEditedAnnotationPositionOnThePage(int pageIndex);
}
