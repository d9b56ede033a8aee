// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.RenderedRedactionAnnotationView
// (shows a redaction annotation, rendered as marked or as redacted).
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;

public class RenderedRedactionAnnotationView extends RenderedAnnotationView {
    public RenderedRedactionAnnotationView(Context context, PdfConfiguration configuration, PdfFragment fragment) {
        super(context, configuration, fragment.getDocument());
    }
}
