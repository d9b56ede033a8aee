// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.actions.ActionSender (the annotation whose
// action is being run).
package com.pspdfkit.annotations.actions;

import com.pspdfkit.annotations.Annotation;

public final class ActionSender {
    private final Annotation annotation;

    public ActionSender(Annotation annotation) { this.annotation = annotation; }

    public Annotation getAnnotation() { return annotation; }
}
