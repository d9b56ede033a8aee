// Stand-in for the PSPDFKit SDK's base class com.pspdfkit.forms.FormElement: a form field's element,
// shown by its widget annotation.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public abstract class FormElement {
    private final String name;
    private final WidgetAnnotation annotation;

    protected FormElement(String name, WidgetAnnotation annotation) {
        this.name = name;
        this.annotation = annotation;
    }

    public abstract FormType getType();

    public String getName() { return name; }

    public String getFullyQualifiedName() { return name; }

    public WidgetAnnotation getAnnotation() { return annotation; }
}
