// Stand-in for the PSPDFKit SDK's internal interface com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
// (the annotation manager that also sends the annotation creation mode events to its listeners).
package com.pspdfkit.internal.specialMode;

import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

/**
 * Extends AnnotationManager with notify calls for annotation creation, editing and selection
 * events; each returns nothing except notifyPrepareAnnotationSelection, which returns a boolean.
 */
public interface AnnotationEventDispatcher extends AnnotationManager {
    void notifyAnnotationCreationModeEntered(AnnotationCreationController controller);

    void notifyAnnotationCreationModeChanged(AnnotationCreationController controller);

    void notifyAnnotationCreationModeExited(AnnotationCreationController controller);

    void notifyAnnotationCreationModeSettingsChanged(AnnotationCreationController controller);

    void notifyAnnotationEditingModeEntered(com.pspdfkit.ui.special_mode.controller.AnnotationEditingController controller);

    void notifyAnnotationEditingModeChanged(com.pspdfkit.ui.special_mode.controller.AnnotationEditingController controller);

    void notifyAnnotationEditingModeExited(com.pspdfkit.ui.special_mode.controller.AnnotationEditingController controller);

    /** False when a listener vetoed the selection. */
    boolean notifyPrepareAnnotationSelection(com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController controller, com.pspdfkit.annotations.Annotation annotation, boolean annotationCreated);

    void notifyAnnotationSelected(com.pspdfkit.annotations.Annotation annotation, boolean annotationCreated);

    void notifyAnnotationSelectionFinished(java.util.List<com.pspdfkit.annotations.Annotation> annotations, boolean annotationCreated);

    void notifyAnnotationDeselected(com.pspdfkit.annotations.Annotation annotation, boolean reselected);
}
