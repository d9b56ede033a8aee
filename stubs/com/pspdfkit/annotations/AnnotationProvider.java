// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.annotations.AnnotationProvider (a document's annotations).
package com.pspdfkit.annotations;

import java.util.List;

public interface AnnotationProvider {
    List<Annotation> getAnnotations(int pageIndex);
    void addAnnotationToPage(Annotation annotation);
    void removeAnnotationFromPage(Annotation annotation);
    boolean hasUnsavedChanges();
}
