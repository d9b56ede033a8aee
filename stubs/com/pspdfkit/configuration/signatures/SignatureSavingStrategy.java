// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.configuration.signatures.SignatureSavingStrategy.
package com.pspdfkit.configuration.signatures;

public enum SignatureSavingStrategy { ALWAYS_SAVE, NEVER_SAVE, SAVE_IF_SELECTED }
