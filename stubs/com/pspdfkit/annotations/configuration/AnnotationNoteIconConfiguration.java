// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.annotations.configuration.AnnotationNoteIconConfiguration
// (the note icons an annotation tool offers).
package com.pspdfkit.annotations.configuration;

import java.util.List;

public interface AnnotationNoteIconConfiguration extends AnnotationConfiguration {
    List<String> getAvailableIconNames();
}
