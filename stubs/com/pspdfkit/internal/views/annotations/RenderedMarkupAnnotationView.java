// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.RenderedMarkupAnnotationView
// (shows a highlight, underline, strikeout or squiggly annotation as a rendered bitmap).
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;

public class RenderedMarkupAnnotationView extends RenderedAnnotationView {
    public RenderedMarkupAnnotationView(Context context, PdfConfiguration configuration, PdfDocument document) {
        super(context, configuration, document);
    }
}
