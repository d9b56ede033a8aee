// Stand-in for the PSPDFKit SDK's com.pspdfkit.signatures.BiometricSignatureData (pressure, timing and input
// method recorded while a signature was drawn): no member is called by the project's files.
package com.pspdfkit.signatures;

public final class BiometricSignatureData { }
