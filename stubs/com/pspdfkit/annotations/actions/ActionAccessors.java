// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.ActionAccessors (creates and reads
// the actions whose constructors the SDK keeps to itself).
package com.pspdfkit.annotations.actions;

import com.pspdfkit.internal.annotations.actions.AnnotationReference;

import java.util.List;

public final class ActionAccessors {
    private ActionAccessors() { }

    public static HideAction createHideAction(List<AnnotationReference> annotationReferences, boolean hide, List<Action> subActions) {
        return new HideAction(annotationReferences, hide, subActions);
    }

    public static List<AnnotationReference> getAnnotationReferences(HideAction action) {
        return action.getAnnotationReferences();
    }

    public static GoToEmbeddedAction createGoToEmbeddedAction(String pdfPath, int pageIndex, boolean newWindow, List<Action> subActions) {
        return new GoToEmbeddedAction(pdfPath, pageIndex, newWindow, subActions);
    }
}
