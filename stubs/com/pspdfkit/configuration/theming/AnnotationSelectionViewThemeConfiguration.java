// Stand-in for the PSPDFKit SDK's public com.pspdfkit.configuration.theming.AnnotationSelectionViewThemeConfiguration
// (colours of the frame and handles around selected annotations).
package com.pspdfkit.configuration.theming;

public class AnnotationSelectionViewThemeConfiguration {
    public final int borderColor;
    public final int handleColor;

    public AnnotationSelectionViewThemeConfiguration(int borderColor, int handleColor) {
        this.borderColor = borderColor;
        this.handleColor = handleColor;
    }
}
