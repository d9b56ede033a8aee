// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.annotations.defaults.AnnotationPreferencesManager
// (the annotation defaults the user last chose).
package com.pspdfkit.annotations.defaults;

public interface AnnotationPreferencesManager {
    /** The name written as creator of new annotations, or null. */
    String getAnnotationCreator();
}
