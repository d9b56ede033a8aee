// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.signatures.DigitalSignatureType.
package com.pspdfkit.signatures;

public enum DigitalSignatureType { BASIC, CADES }
