// Stand-in for the PSPDFKit SDK's com.pspdfkit.forms.TextFormElement (a text field).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class TextFormElement extends FormElement {
    private String text;
    private TextInputFormat inputFormat = TextInputFormat.NORMAL;

    public TextFormElement(String name, WidgetAnnotation annotation) { super(name, annotation); }

    @Override public FormType getType() { return FormType.TEXT; }

    public String getText() { return text; }
    public boolean setText(String text) { this.text = text; return true; }

    public TextInputFormat getInputFormat() { return inputFormat; }

    /**
     * These flags and the input format stay fixed in this stub, whereas the SDK reads them from
     * the PDF field.
     */
    private boolean spellCheckEnabled = true;
    private boolean multiLine;
    private boolean password;

    public boolean isSpellCheckEnabled() { return spellCheckEnabled; }
    public boolean isMultiLine() { return multiLine; }
    public boolean isPassword() { return password; }

    @Override void reset() { text = null; }
}
