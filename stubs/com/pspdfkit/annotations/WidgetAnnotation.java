// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.WidgetAnnotation (a form field's widget).
package com.pspdfkit.annotations;

import com.pspdfkit.annotations.actions.Action;

public class WidgetAnnotation extends Annotation {
    private Action action;

    /** An annotation read from the engine's [properties] with its engine resource [resourceId] (null for none). */

    public WidgetAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached, String resourceId) { super(properties, isDetached); }

    public WidgetAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.WIDGET; }

    private com.pspdfkit.forms.FormElement formElement;

    /** The form element this widget shows, or null when it belongs to none. */
    public com.pspdfkit.forms.FormElement getFormElement() { return formElement; }
    public void setFormElement(com.pspdfkit.forms.FormElement formElement) { this.formElement = formElement; }

    /** The form element, emitted when there is one. */
    public io.reactivex.rxjava3.core.Maybe<com.pspdfkit.forms.FormElement> getFormElementAsync() {
        return formElement == null ? io.reactivex.rxjava3.core.Maybe.empty() : io.reactivex.rxjava3.core.Maybe.just(formElement);
    }

    public Action getAction() { return action; }
    public void setAction(Action action) { this.action = action; }
}
