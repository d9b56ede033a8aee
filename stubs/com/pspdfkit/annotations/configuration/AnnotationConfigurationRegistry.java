// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
// (tool defaults by tool).
package com.pspdfkit.annotations.configuration;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public interface AnnotationConfigurationRegistry {
    void put(AnnotationTool tool, AnnotationConfiguration configuration);
    AnnotationConfiguration get(AnnotationTool tool);

    /** The tool's configuration if it is of [type], else null (variants share their tool's). */
    default <T> T get(AnnotationTool tool, AnnotationToolVariant variant, Class<T> type) {
        AnnotationConfiguration configuration = get(tool);
        return type.isInstance(configuration) ? type.cast(configuration) : null;
    }

    /** The configuration of the tool that creates annotations of [annotationType], if of [type]. */
    default <T> T get(AnnotationType annotationType, Class<T> type) {
        for (AnnotationTool tool : AnnotationTool.values()) {
            if (tool != AnnotationTool.NONE && tool.toAnnotationType() == annotationType) return get(tool, null, type);
        }
        return null;
    }

    /** A property is supported for a tool that has a configuration which lists it. */
    default boolean isAnnotationPropertySupported(AnnotationTool tool, AnnotationToolVariant variant, AnnotationProperty property) {
        AnnotationConfiguration configuration = get(tool);
        return configuration != null && configuration.getSupportedProperties().contains(property);
    }
}
