// Stand-in for the PSPDFKit SDK's com.pspdfkit.signatures.SignatureGraphic (an image drawn as part of a digital
// signature's appearance): no member is called by the project's files.
package com.pspdfkit.signatures;

public final class SignatureGraphic { }
