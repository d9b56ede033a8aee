// Stand-in for the PSPDFKit SDK's public com.pspdfkit.annotations.configuration.AnnotationThicknessConfiguration
// (the line thickness range and default of a tool).
package com.pspdfkit.annotations.configuration;


public interface AnnotationThicknessConfiguration extends AnnotationConfiguration {
    float getMinThickness();
    float getMaxThickness();
    float getDefaultThickness();
}
