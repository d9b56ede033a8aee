// Stand-in for the PSPDFKit SDK's com.pspdfkit.forms.ComboBoxFormElement (a drop-down that may also take
// typed text).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;
import java.util.List;

public class ComboBoxFormElement extends ChoiceFormElement {
    private String customText;

    public ComboBoxFormElement(String name, WidgetAnnotation annotation, List<FormOption> options) {
        super(name, annotation, options);
    }

    @Override public FormType getType() { return FormType.COMBOBOX; }

    private boolean spellCheckEnabled = true;

    /**
     * This stub always reports spell checking as on, whereas the PDF SDK reads it from the combo
     * box field's DoNotSpellCheck flag.
     */
    public boolean isSpellCheckEnabled() { return spellCheckEnabled; }

    public String getCustomText() { return customText; }
    public boolean setCustomText(String customText) { this.customText = customText; return true; }

    @Override void reset() { super.reset(); customText = null; }
}
