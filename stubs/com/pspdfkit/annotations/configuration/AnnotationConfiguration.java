// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.annotations.configuration.AnnotationConfiguration
// (the defaults a creation tool uses).
package com.pspdfkit.annotations.configuration;

public interface AnnotationConfiguration {
}
