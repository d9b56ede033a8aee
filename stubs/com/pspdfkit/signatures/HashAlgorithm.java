// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.signatures.HashAlgorithm (the digests a digital signature
// may use).
package com.pspdfkit.signatures;

public enum HashAlgorithm { MD5, SHA160, SHA224, SHA256, SHA384, SHA512 }
