// Stand-in for the PSPDFKit SDK's com.pspdfkit.forms.FormOption (a choice field's option: label and value).
package com.pspdfkit.forms;

public class FormOption {
    private final String label;
    private final String value;

    public FormOption(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() { return label; }
    public String getValue() { return value; }
}
