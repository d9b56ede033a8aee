// Stand-in for the PSPDFKit SDK's public com.pspdfkit.annotations.configuration.AnnotationPreviewConfiguration
// (whether a tool shows a preview in its inspector).
package com.pspdfkit.annotations.configuration;


public interface AnnotationPreviewConfiguration extends AnnotationConfiguration {
    boolean isPreviewEnabled();
}
