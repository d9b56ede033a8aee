// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.annotations.configuration.AnnotationConfiguration
// (the defaults a creation tool uses).
package com.pspdfkit.annotations.configuration;

import java.util.EnumSet;

public interface AnnotationConfiguration {
    /** The properties the tool lets the user change; none unless a configuration says so. */
    default EnumSet<AnnotationProperty> getSupportedProperties() { return EnumSet.noneOf(AnnotationProperty.class); }

    /** Whether the inspector offers moving the annotation forward and backward. */
    default boolean isZIndexEditingEnabled() { return true; }
}
