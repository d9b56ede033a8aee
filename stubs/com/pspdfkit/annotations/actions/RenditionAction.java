// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.RenditionAction (play, pause or stop the media of
// a screen annotation).
package com.pspdfkit.annotations.actions;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.ScreenAnnotation;
import com.pspdfkit.document.PdfDocument;
import io.reactivex.rxjava3.core.Maybe;
import java.util.List;

public class RenditionAction extends Action {
    public enum RenditionActionType {
        PLAY, STOP, PAUSE, RESUME, PLAY_STOP, UNKNOWN;

        /** The operation of the PDF's OP number (0 play, 1 stop, 2 pause, 3 resume, 4 play or stop). */
        public static RenditionActionType fromValue(int value) {
            return value >= 0 && value < UNKNOWN.ordinal() ? values()[value] : UNKNOWN;
        }
    }

    private final RenditionActionType renditionActionType;
    private final int screenAnnotationObjectNumber;
    private final String javaScript;

    RenditionAction(RenditionActionType renditionActionType, int screenAnnotationObjectNumber, String javaScript, List<Action> subActions) {
        super(subActions);
        this.renditionActionType = renditionActionType;
        this.screenAnnotationObjectNumber = screenAnnotationObjectNumber;
        this.javaScript = javaScript;
    }

    @Override public ActionType getType() { return ActionType.RENDITION; }
    public RenditionActionType getRenditionActionType() { return renditionActionType; }
    public String getJavaScript() { return javaScript; }

    /** The screen annotation of [document] the action controls, or nothing. */
    public Maybe<ScreenAnnotation> getScreenAnnotationAsync(PdfDocument document) {
        return Maybe.fromCallable(() -> {
            for (int page = 0; page < document.getPageCount(); page++) {
                for (Annotation annotation : document.getAnnotationProvider().getAnnotations(page)) {
                    if (annotation instanceof ScreenAnnotation && annotation.getObjectNumber() == screenAnnotationObjectNumber) {
                        return (ScreenAnnotation) annotation;
                    }
                }
            }
            return null;
        });
    }
}
