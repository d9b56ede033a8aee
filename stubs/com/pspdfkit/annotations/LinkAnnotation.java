// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.LinkAnnotation (a link area with an action).
package com.pspdfkit.annotations;

import com.pspdfkit.annotations.actions.Action;

public class LinkAnnotation extends Annotation {
    private Action action;

    public LinkAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.LINK; }

    public Action getAction() { return action; }
    public void setAction(Action action) { this.action = action; }
}
