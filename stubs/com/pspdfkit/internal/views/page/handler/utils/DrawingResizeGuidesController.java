// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.handler.utils.DrawingResizeGuidesController
// (the guides shown while a shape is dragged to size, as the configuration sets them). The stand-in
// keeps the configuration and draws no guides.
package com.pspdfkit.internal.views.page.handler.utils;

import com.pspdfkit.configuration.PdfConfiguration;

public class DrawingResizeGuidesController {
    private final PdfConfiguration configuration;

    public DrawingResizeGuidesController(PdfConfiguration configuration) {
        this.configuration = configuration;
    }

    public PdfConfiguration getConfiguration() {
        return configuration;
    }
}
