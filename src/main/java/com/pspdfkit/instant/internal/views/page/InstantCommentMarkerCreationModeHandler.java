/*
 * Creates note annotations for the instant comment marker tool. It reuses the note creation
 * handler, reports INSTANT_COMMENT_MARKER as its tool, and marks each new note as an instant
 * comment root before the inherited preparation runs.
 */
package com.pspdfkit.instant.internal.views.page;

import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.views.page.handler.NoteCreationModeHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class InstantCommentMarkerCreationModeHandler extends NoteCreationModeHandler {

    public InstantCommentMarkerCreationModeHandler(final AnnotationCreationSpecialModeHandler handler, final AnnotationToolVariant toolVariant) {
        super(handler, toolVariant);
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.INSTANT_COMMENT_MARKER;
    }

    @Override
    public void prepareNewAnnotationBeforeAdding(NoteAnnotation newAnnotation) {
        // The flag is set before the parent call, so it is already present while the inherited
        // preparation runs.
        newAnnotation.getInternal().markAsInstantCommentRoot();
        super.prepareNewAnnotationBeforeAdding(newAnnotation);
    }

}
