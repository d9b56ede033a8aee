// Stand-in for the PSPDFKit SDK's native binding enum com.pspdfkit.internal.jni.NativeHashAlgorithm (the
// digests the engine signs with; the names are those java.security.Signature takes, as in SHA256withRSA).
package com.pspdfkit.internal.jni;

public enum NativeHashAlgorithm { MD5, SHA160, SHA224, SHA256, SHA384, SHA512 }
