// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.ShapeAnnotationPreviewInspectorView
// (a preview of a shape tool's current style).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class ShapeAnnotationPreviewInspectorView extends InspectorRowView {
    protected final AnnotationType annotationType;
    protected final AnnotationCreationController controller;

    public ShapeAnnotationPreviewInspectorView(Context context, AnnotationType annotationType, AnnotationCreationController controller) {
        super(context, null);
        this.annotationType = annotationType;
        this.controller = controller;
    }
}
