// Stand-in for the PSPDFKit SDK's com.pspdfkit.forms.CheckBoxFormElement (a check box).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class CheckBoxFormElement extends FormElement {
    private boolean selected;

    public CheckBoxFormElement(String name, WidgetAnnotation annotation) { super(name, annotation); }

    @Override public FormType getType() { return FormType.CHECKBOX; }

    public boolean isSelected() { return selected; }
    /**
     * Only a field changes here; the SDK's element changes the document.
     */
    public boolean select() { selected = true; return true; }
    public boolean deselect() { selected = false; return true; }
    public boolean toggleSelection() { selected = !selected; return true; }

    @Override void reset() { selected = false; }
}
