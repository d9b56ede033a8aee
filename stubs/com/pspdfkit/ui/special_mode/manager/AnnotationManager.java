// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.special_mode.manager.AnnotationManager
// (annotation selection listeners).
package com.pspdfkit.ui.special_mode.manager;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController;

/**
 * Registers the listeners for annotation selection and deselection, creation mode, creation
 * settings, editing mode and annotation updates, with an add and a remove method for each.
 * onAnnotationSelectionFinished has an empty default, so implementers need only the other two
 * selection callbacks.
 */
public interface AnnotationManager {
    interface OnAnnotationSelectedListener {
        boolean onPrepareAnnotationSelection(AnnotationSelectionController controller, Annotation annotation, boolean annotationCreated);
        void onAnnotationSelected(Annotation annotation, boolean annotationCreated);
        default void onAnnotationSelectionFinished(java.util.List<Annotation> annotations, boolean annotationCreated) { }
    }

    interface OnAnnotationDeselectedListener {
        void onAnnotationDeselected(Annotation annotation, boolean reselected);
    }

    interface OnAnnotationCreationModeChangeListener {
        void onEnterAnnotationCreationMode(com.pspdfkit.ui.special_mode.controller.AnnotationCreationController controller);
        void onChangeAnnotationCreationMode(com.pspdfkit.ui.special_mode.controller.AnnotationCreationController controller);
        void onExitAnnotationCreationMode(com.pspdfkit.ui.special_mode.controller.AnnotationCreationController controller);
    }

    interface OnAnnotationCreationModeSettingsChangeListener {
        void onAnnotationCreationModeSettingsChange(com.pspdfkit.ui.special_mode.controller.AnnotationCreationController controller);
    }

    interface OnAnnotationEditingModeChangeListener {
        void onEnterAnnotationEditingMode(com.pspdfkit.ui.special_mode.controller.AnnotationEditingController controller);
        void onChangeAnnotationEditingMode(com.pspdfkit.ui.special_mode.controller.AnnotationEditingController controller);
        void onExitAnnotationEditingMode(com.pspdfkit.ui.special_mode.controller.AnnotationEditingController controller);
    }

    void addOnAnnotationCreationModeChangeListener(OnAnnotationCreationModeChangeListener listener);
    void removeOnAnnotationCreationModeChangeListener(OnAnnotationCreationModeChangeListener listener);
    void addOnAnnotationCreationModeSettingsChangeListener(OnAnnotationCreationModeSettingsChangeListener listener);
    void removeOnAnnotationCreationModeSettingsChangeListener(OnAnnotationCreationModeSettingsChangeListener listener);
    void addOnAnnotationEditingModeChangeListener(OnAnnotationEditingModeChangeListener listener);
    void removeOnAnnotationEditingModeChangeListener(OnAnnotationEditingModeChangeListener listener);
    void addOnAnnotationUpdatedListener(com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener listener);
    void removeOnAnnotationUpdatedListener(com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener listener);

    void addOnAnnotationSelectedListener(OnAnnotationSelectedListener listener);
    void removeOnAnnotationSelectedListener(OnAnnotationSelectedListener listener);
    void addOnAnnotationDeselectedListener(OnAnnotationDeselectedListener listener);
    void removeOnAnnotationDeselectedListener(OnAnnotationDeselectedListener listener);
}
