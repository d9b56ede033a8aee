// Stand-in for the PSPDFKit SDK's base class com.pspdfkit.forms.FormElement: a form field's element,
// shown by its widget annotation.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public abstract class FormElement {
    private final String name;
    private final WidgetAnnotation annotation;
    private FormField formField;

    protected FormElement(String name, WidgetAnnotation annotation) {
        this.name = name;
        this.annotation = annotation;
    }

    public abstract FormType getType();

    public String getName() { return name; }

    public String getFullyQualifiedName() { return name; }

    public WidgetAnnotation getAnnotation() { return annotation; }

    public FormField getFormField() { return formField; }

    void setFormField(FormField formField) { this.formField = formField; }

    public boolean isReadOnly() { return formField != null && formField.isReadOnly(); }
    public boolean isRequired() { return formField != null && formField.isRequired(); }

    /** Back to the unfilled state; each kind of element clears its own value. */
    void reset() { }
}
