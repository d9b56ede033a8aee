// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.InkAnnotationPreviewInspectorView
// (a preview of the ink tool's current style).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class InkAnnotationPreviewInspectorView extends InspectorRowView {
    protected final AnnotationCreationController controller;

    public InkAnnotationPreviewInspectorView(Context context, AnnotationCreationController controller) {
        super(context, null);
        this.controller = controller;
    }
}
