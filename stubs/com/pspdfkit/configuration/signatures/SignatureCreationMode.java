// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.configuration.signatures.SignatureCreationMode.
package com.pspdfkit.configuration.signatures;

public enum SignatureCreationMode { DRAW, IMAGE, TYPE }
