// Stand-in for the PSPDFKit SDK's com.pspdfkit.forms.SignatureFormElement (a signature field).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class SignatureFormElement extends FormElement {
    public SignatureFormElement(String name, WidgetAnnotation annotation) { super(name, annotation); }

    @Override public FormType getType() { return FormType.SIGNATURE; }
}
