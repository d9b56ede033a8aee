// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController
// (what a listener may change about an annotation selection: dragging, resizing, guides, rotation, theme).
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.configuration.theming.AnnotationSelectionViewThemeConfiguration;

public interface AnnotationSelectionController {
    boolean isResizeEnabled();
    void setResizeEnabled(boolean enabled);

    boolean isDraggingEnabled();
    void setDraggingEnabled(boolean enabled);

    boolean isResizeGuidesEnabled();
    void setResizeGuidesEnabled(boolean enabled);

    /** Null when the selection decides by itself whether resizing keeps the aspect ratio. */
    Boolean isKeepAspectRatioEnabled();
    void setKeepAspectRatioEnabled(boolean enabled);

    boolean isRotationEnabled();
    void setRotationEnabled(boolean enabled);

    AnnotationSelectionViewThemeConfiguration getAnnotationSelectionViewThemeConfiguration();
    void setAnnotationSelectionViewThemeConfiguration(AnnotationSelectionViewThemeConfiguration configuration);
}
