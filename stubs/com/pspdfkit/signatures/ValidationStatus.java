// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.signatures.ValidationStatus (overall result of a digital signature's validation).
package com.pspdfkit.signatures;

public enum ValidationStatus { VALID, WARNING, ERROR }
