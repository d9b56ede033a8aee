// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.drawing.LinkAnnotationDrawable
// (the drawable of a link: highlighted while touched, and a tap runs the link's action).
package com.pspdfkit.internal.annotations.drawing;

import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.ActionResolver;
import com.pspdfkit.internal.annotations.AnnotationDrawable;

public class LinkAnnotationDrawable extends AnnotationDrawable {
    private final LinkAnnotation linkAnnotation;
    private final ActionResolver actionResolver;

    public LinkAnnotationDrawable(LinkAnnotation linkAnnotation, ActionResolver actionResolver) {
        super(linkAnnotation);
        this.linkAnnotation = linkAnnotation;
        this.actionResolver = actionResolver;
    }

    @Override
    public void onTap() {
        Action action = linkAnnotation.getAction();
        if (action != null && actionResolver != null) actionResolver.executeAction(action);
    }
}
