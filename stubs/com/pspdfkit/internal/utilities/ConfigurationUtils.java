// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.utilities.ConfigurationUtils
// (reads the SDK's theme configurations).
package com.pspdfkit.internal.utilities;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.configuration.theming.AnnotationThemeConfiguration;
import java.util.EnumSet;

public final class ConfigurationUtils {
    private ConfigurationUtils() {}

    /** The annotation theme of the application's context. */
    public static AnnotationThemeConfiguration getAnnotationThemeConfiguration() {
        return new AnnotationThemeConfiguration(ApplicationContextProvider.INSTANCE.getApplicationContext());
    }

    /** The annotation types the configuration leaves out of the pages, as a set. */
    public static EnumSet<AnnotationType> getExcludedAnnotationTypes(PdfConfiguration configuration) {
        EnumSet<AnnotationType> types = EnumSet.noneOf(AnnotationType.class);
        types.addAll(configuration.getExcludedAnnotationTypes());
        return types;
    }
}
