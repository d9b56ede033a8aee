// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy
// (chooses, per annotation, whether its overlay view draws it natively or from its appearance stream).
package com.pspdfkit.ui.rendering;

import com.pspdfkit.annotations.Annotation;

public interface AnnotationOverlayRenderStrategy {
    enum Strategy {
        /** The annotation is drawn by the platform view of its type. */
        PLATFORM_RENDERING,
        /** The annotation is drawn from its rendered appearance stream. */
        AP_STREAM_RENDERING
    }

    Strategy getOverlayRenderStrategy(Annotation annotation);
}
