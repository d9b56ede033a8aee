// Stand-in for the PSPDFKit SDK's public com.pspdfkit.annotations.configuration.AnnotationFontConfiguration
// (the fonts a tool offers).
package com.pspdfkit.annotations.configuration;

import com.pspdfkit.ui.fonts.Font;
import java.util.List;

public interface AnnotationFontConfiguration extends AnnotationConfiguration {
    List<Font> getAvailableFonts();
    Font getDefaultFont();
}
