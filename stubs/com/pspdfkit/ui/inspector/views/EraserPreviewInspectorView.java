// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.EraserPreviewInspectorView
// (a preview of the eraser's current thickness).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.annotations.configuration.AnnotationThicknessConfiguration;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

/**
 * Stores its arguments but draws no eraser preview, unlike the SDK's preview row.
 */
public class EraserPreviewInspectorView extends InspectorRowView {
    protected final AnnotationCreationController controller;
    protected final AnnotationThicknessConfiguration thicknessConfiguration;

    public EraserPreviewInspectorView(Context context, AnnotationCreationController controller, AnnotationThicknessConfiguration thicknessConfiguration) {
        super(context, null);
        this.controller = controller;
        this.thicknessConfiguration = thicknessConfiguration;
    }
}
