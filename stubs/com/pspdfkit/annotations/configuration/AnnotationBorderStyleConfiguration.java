// Stand-in for the PSPDFKit SDK's public com.pspdfkit.annotations.configuration.AnnotationBorderStyleConfiguration
// (the border styles a tool offers).
package com.pspdfkit.annotations.configuration;

import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import java.util.List;

public interface AnnotationBorderStyleConfiguration extends AnnotationConfiguration {
    List<BorderStylePreset> getBorderStylePresets();
    BorderStylePreset getDefaultBorderStylePreset();
}
