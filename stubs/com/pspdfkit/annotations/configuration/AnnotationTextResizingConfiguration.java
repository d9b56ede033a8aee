// Stand-in for the PSPDFKit SDK's interface
// com.pspdfkit.annotations.configuration.AnnotationTextResizingConfiguration (whether a text box grows
// with its text, horizontally and vertically).
package com.pspdfkit.annotations.configuration;

public interface AnnotationTextResizingConfiguration {
    boolean isHorizontalResizingEnabled();
    boolean isVerticalResizingEnabled();
}
