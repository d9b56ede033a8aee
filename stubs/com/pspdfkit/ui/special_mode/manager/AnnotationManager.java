// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.special_mode.manager.AnnotationManager
// (annotation selection listeners).
package com.pspdfkit.ui.special_mode.manager;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController;

public interface AnnotationManager {
    interface OnAnnotationSelectedListener {
        boolean onPrepareAnnotationSelection(AnnotationSelectionController controller, Annotation annotation, boolean annotationCreated);
        void onAnnotationSelected(Annotation annotation, boolean annotationCreated);
        default void onAnnotationSelectionFinished(java.util.List<Annotation> annotations, boolean annotationCreated) { }
    }

    interface OnAnnotationDeselectedListener {
        void onAnnotationDeselected(Annotation annotation, boolean reselected);
    }

    void addOnAnnotationSelectedListener(OnAnnotationSelectedListener listener);
    void removeOnAnnotationSelectedListener(OnAnnotationSelectedListener listener);
    void addOnAnnotationDeselectedListener(OnAnnotationDeselectedListener listener);
    void removeOnAnnotationDeselectedListener(OnAnnotationDeselectedListener listener);
}
