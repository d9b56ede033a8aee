// Stand-in for the PSPDFKit SDK's internal interface com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
// (the annotation manager that also sends the annotation creation mode events to its listeners).
package com.pspdfkit.internal.specialMode;

import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

public interface AnnotationEventDispatcher extends AnnotationManager {
    void notifyAnnotationCreationModeEntered(AnnotationCreationController controller);

    void notifyAnnotationCreationModeChanged(AnnotationCreationController controller);

    void notifyAnnotationCreationModeExited(AnnotationCreationController controller);

    void notifyAnnotationCreationModeSettingsChanged(AnnotationCreationController controller);
}
