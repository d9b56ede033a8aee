// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.special_mode.controller.AnnotationInspectorController
// (shows and hides the annotation inspector and the measurement scale picker).
package com.pspdfkit.ui.special_mode.controller;

public interface AnnotationInspectorController {
    boolean hasAnnotationInspector();

    void toggleAnnotationInspector(boolean animate);

    void displayScalePicker(boolean animate);
}
