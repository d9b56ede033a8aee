// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.BorderStyle.
package com.pspdfkit.annotations;

public enum BorderStyle { NONE, SOLID, DASHED, BEVELED, INSET, UNDERLINE, UNKNOWN }
