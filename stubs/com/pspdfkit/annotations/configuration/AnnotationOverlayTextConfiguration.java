// Stand-in for the PSPDFKit SDK's public com.pspdfkit.annotations.configuration.AnnotationOverlayTextConfiguration
// (the overlay text of a redaction tool).
package com.pspdfkit.annotations.configuration;


public interface AnnotationOverlayTextConfiguration extends AnnotationConfiguration {
    String getDefaultOverlayText();
    boolean getDefaultRepeatOverlayTextSetting();
}
