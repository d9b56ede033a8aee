// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController.
package com.pspdfkit.ui.special_mode.controller;

public interface AnnotationSelectionController {
    boolean isResizeEnabled();
    void setResizeEnabled(boolean enabled);
}
