// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.utilities.ConfigurationUtils
// (reads the SDK's theme configurations).
package com.pspdfkit.internal.utilities;

import com.pspdfkit.internal.configuration.theming.AnnotationThemeConfiguration;

public final class ConfigurationUtils {
    private ConfigurationUtils() {}

    /** The annotation theme of the application's context. */
    public static AnnotationThemeConfiguration getAnnotationThemeConfiguration() {
        return new AnnotationThemeConfiguration(ApplicationContextProvider.INSTANCE.getApplicationContext());
    }
}
