// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.RedactionAnnotationPreviewInspectorView
// (a preview of the redaction tool's current style).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class RedactionAnnotationPreviewInspectorView extends InspectorRowView {
    protected final AnnotationCreationController controller;

    public RedactionAnnotationPreviewInspectorView(Context context, AnnotationCreationController controller) {
        super(context, null);
        this.controller = controller;
    }
}
