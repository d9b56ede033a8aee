// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.RichMediaExecuteAction (send a command to the
// media of a rich media annotation).
package com.pspdfkit.annotations.actions;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.RichMediaAnnotation;
import com.pspdfkit.document.PdfDocument;
import io.reactivex.rxjava3.core.Maybe;
import java.util.List;

public class RichMediaExecuteAction extends Action {
    public enum RichMediaExecuteActionType { PLAY, PAUSE, SEEK, REWIND, UNKNOWN }

    private final RichMediaExecuteActionType richMediaExecuteActionType;
    private final int richMediaAnnotationObjectNumber;

    RichMediaExecuteAction(RichMediaExecuteActionType richMediaExecuteActionType, int richMediaAnnotationObjectNumber, List<Action> subActions) {
        super(subActions);
        this.richMediaExecuteActionType = richMediaExecuteActionType;
        this.richMediaAnnotationObjectNumber = richMediaAnnotationObjectNumber;
    }

    @Override public ActionType getType() { return ActionType.RICH_MEDIA_EXECUTE; }
    public RichMediaExecuteActionType getRichMediaExecuteActionType() { return richMediaExecuteActionType; }

    /** The rich media annotation of [document] the action controls, or nothing. */
    public Maybe<RichMediaAnnotation> getRichMediaAnnotationAsync(PdfDocument document) {
        return Maybe.fromCallable(() -> {
            for (int page = 0; page < document.getPageCount(); page++) {
                for (Annotation annotation : document.getAnnotationProvider().getAnnotations(page)) {
                    if (annotation instanceof RichMediaAnnotation && annotation.getObjectNumber() == richMediaAnnotationObjectNumber) {
                        return (RichMediaAnnotation) annotation;
                    }
                }
            }
            return null;
        });
    }
}
