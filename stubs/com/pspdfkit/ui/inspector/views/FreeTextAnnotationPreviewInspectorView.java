// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.FreeTextAnnotationPreviewInspectorView
// (a preview of the free text tool's current style).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class FreeTextAnnotationPreviewInspectorView extends InspectorRowView {
    protected final AnnotationCreationController controller;

    public FreeTextAnnotationPreviewInspectorView(Context context, AnnotationCreationController controller) {
        super(context, null);
        this.controller = controller;
    }
}
