// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
// (tool defaults by tool).
package com.pspdfkit.annotations.configuration;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

public interface AnnotationConfigurationRegistry {
    void put(AnnotationTool tool, AnnotationConfiguration configuration);
    AnnotationConfiguration get(AnnotationTool tool);
}
