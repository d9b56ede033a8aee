// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.forms.TextInputFormat.
package com.pspdfkit.forms;

public enum TextInputFormat { NORMAL, NUMBER, DATE, TIME }
