// Stand-in for the PSPDFKit SDK's public com.pspdfkit.annotations.configuration.AnnotationTextSizeConfiguration
// (the text size range and default of a tool).
package com.pspdfkit.annotations.configuration;


public interface AnnotationTextSizeConfiguration extends AnnotationConfiguration {
    float getMinTextSize();
    float getMaxTextSize();
    float getDefaultTextSize();
}
