// Stand-in for the PSPDFKit SDK's public com.pspdfkit.annotations.configuration.AnnotationOutlineColorConfiguration
// (the outline colours a tool offers).
package com.pspdfkit.annotations.configuration;

import java.util.List;

public interface AnnotationOutlineColorConfiguration extends AnnotationConfiguration {
    List<Integer> getAvailableOutlineColors();
    int getDefaultOutlineColor();
    boolean customColorPickerEnabled();
}
