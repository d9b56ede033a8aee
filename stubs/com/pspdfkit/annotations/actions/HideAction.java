// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.HideAction (shows or hides the
// annotations it references).
package com.pspdfkit.annotations.actions;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.internal.annotations.actions.AnnotationReference;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

public class HideAction extends Action {
    private final List<AnnotationReference> annotationReferences;
    private final boolean hide;

    HideAction(List<AnnotationReference> annotationReferences, boolean hide, List<Action> subActions) {
        super(subActions);
        this.annotationReferences = new ArrayList<>(annotationReferences);
        this.hide = hide;
    }

    @Override public ActionType getType() { return ActionType.HIDE; }

    public boolean shouldHide() { return hide; }

    List<AnnotationReference> getAnnotationReferences() { return annotationReferences; }

    /** The referenced annotations of [document]: form fields by name, others by object number. */
    public Single<List<Annotation>> getAnnotationsAsync(PdfDocument document) {
        return Single.fromCallable(() -> {
            List<Annotation> found = new ArrayList<>();
            for (AnnotationReference reference : annotationReferences) {
                if (reference.getFieldName() != null && document.getFormProvider() != null) {
                    for (FormElement element : document.getFormProvider().getFormElements()) {
                        if (reference.getFieldName().equals(element.getFullyQualifiedName()) && element.getAnnotation() != null) {
                            found.add(element.getAnnotation());
                        }
                    }
                } else if (document.getAnnotationProvider() != null) {
                    for (int page = 0; page < document.getPageCount(); page++) {
                        for (Annotation annotation : document.getAnnotationProvider().getAnnotations(page)) {
                            if (annotation.getObjectNumber() == reference.getObjectNumber()) found.add(annotation);
                        }
                    }
                }
            }
            return found;
        });
    }
}
