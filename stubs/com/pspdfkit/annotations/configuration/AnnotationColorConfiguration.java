// Stand-in for the PSPDFKit SDK's public com.pspdfkit.annotations.configuration.AnnotationColorConfiguration
// (the colours a tool offers).
package com.pspdfkit.annotations.configuration;

import java.util.List;

public interface AnnotationColorConfiguration extends AnnotationConfiguration {
    List<Integer> getAvailableColors();
    int getDefaultColor();
    boolean customColorPickerEnabled();
}
