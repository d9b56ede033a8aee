// Stand-in for the PSPDFKit SDK's public com.pspdfkit.annotations.configuration.AnnotationFillColorConfiguration
// (the fill colours a tool offers).
package com.pspdfkit.annotations.configuration;

import java.util.List;

public interface AnnotationFillColorConfiguration extends AnnotationConfiguration {
    List<Integer> getAvailableFillColors();
    int getDefaultFillColor();
    boolean customColorPickerEnabled();
}
