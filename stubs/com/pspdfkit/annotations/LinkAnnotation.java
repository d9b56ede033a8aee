// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.LinkAnnotation (a link area with an action).
package com.pspdfkit.annotations;

import com.pspdfkit.annotations.actions.Action;

public class LinkAnnotation extends Annotation {
    private Action action;

    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */

    public LinkAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }

    public LinkAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.LINK; }

    public Action getAction() { return action; }
    public void setAction(Action action) { this.action = action; }
}
