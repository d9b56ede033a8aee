// Stand-in for the PSPDFKit SDK's public com.pspdfkit.annotations.configuration.AnnotationLineEndsConfiguration
// (the line ends a tool offers).
package com.pspdfkit.annotations.configuration;

import com.pspdfkit.annotations.LineEndType;
import java.util.List;

public interface AnnotationLineEndsConfiguration extends AnnotationConfiguration {
    List<LineEndType> getAvailableLineEnds();
}
