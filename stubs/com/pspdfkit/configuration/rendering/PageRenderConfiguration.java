// Stand-in for the PDF SDK's public page rendering options (com.pspdfkit.configuration.rendering.PageRenderConfiguration):
// the options a caller sets for rendering a page.
package com.pspdfkit.configuration.rendering;

import com.pspdfkit.annotations.AnnotationType;
import java.util.ArrayList;
import java.util.List;

public class PageRenderConfiguration {
    public boolean invertColors;
    public boolean toGrayscale;
    public boolean redactionAnnotationPreviewEnabled;
    public boolean showSignHereOverlay = true;
    public Integer formHighlightColor;
    public Integer formItemHighlightColor;
    public Integer formRequiredFieldBorderColor;
    public Integer signHereOverlayBackgroundColor;
    public List<AnnotationType> excludedAnnotationTypes = new ArrayList<>();
}
