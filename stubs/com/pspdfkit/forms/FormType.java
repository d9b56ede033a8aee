// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.forms.FormType.
package com.pspdfkit.forms;

public enum FormType { UNKNOWN, PUSHBUTTON, RADIOBUTTON, CHECKBOX, TEXT, LISTBOX, COMBOBOX, SIGNATURE }
