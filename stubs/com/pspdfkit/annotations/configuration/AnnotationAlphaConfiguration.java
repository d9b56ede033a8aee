// Stand-in for the PSPDFKit SDK's public com.pspdfkit.annotations.configuration.AnnotationAlphaConfiguration
// (the opacity range and default of a tool).
package com.pspdfkit.annotations.configuration;


public interface AnnotationAlphaConfiguration extends AnnotationConfiguration {
    float getMinAlpha();
    float getMaxAlpha();
    float getDefaultAlpha();
}
