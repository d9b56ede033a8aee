// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.WidgetAnnotation (a form field's widget).
package com.pspdfkit.annotations;

import com.pspdfkit.annotations.actions.Action;

public class WidgetAnnotation extends Annotation {
    private Action action;

    public WidgetAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.WIDGET; }

    public Action getAction() { return action; }
    public void setAction(Action action) { this.action = action; }
}
