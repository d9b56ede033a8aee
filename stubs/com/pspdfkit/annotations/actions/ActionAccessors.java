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

    public static RenditionAction createRenditionAction(RenditionAction.RenditionActionType type, int screenAnnotationObjectNumber, String javaScript, List<Action> subActions) {
        return new RenditionAction(type, screenAnnotationObjectNumber, javaScript, subActions);
    }

    public static RichMediaExecuteAction createRichMediaExecuteAction(RichMediaExecuteAction.RichMediaExecuteActionType type, int richMediaAnnotationObjectNumber, List<Action> subActions) {
        return new RichMediaExecuteAction(type, richMediaAnnotationObjectNumber, subActions);
    }

    public static ImportDataAction createImportDataAction(List<Action> subActions) {
        return new ImportDataAction(subActions);
    }

    public static GoToEmbeddedAction createGoToEmbeddedAction(String pdfPath, int pageIndex, boolean newWindow, List<Action> subActions) {
        return new GoToEmbeddedAction(pdfPath, pageIndex, newWindow, subActions);
    }
}
