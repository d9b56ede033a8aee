// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.AnnotationViewGroup
// (one view that stands for several annotations, e.g. a grouped selection).
package com.pspdfkit.internal.views.annotations;

import com.pspdfkit.annotations.Annotation;
import java.util.List;

public interface AnnotationViewGroup<T extends Annotation> extends AnnotationView<T> {
    List<Annotation> getAnnotations();
}
