// Stand-in for the PSPDFKit SDK's com.pspdfkit.forms.RadioButtonFormElement (one button of a radio group).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class RadioButtonFormElement extends FormElement {
    private boolean selected;

    public RadioButtonFormElement(String name, WidgetAnnotation annotation) { super(name, annotation); }

    @Override public FormType getType() { return FormType.RADIOBUTTON; }

    public boolean isSelected() { return selected; }
    /**
     * Unlike the SDK, selecting here leaves the group's other buttons selected.
     */
    public boolean select() { selected = true; return true; }
    public boolean deselect() { selected = false; return true; }

    @Override void reset() { selected = false; }
}
