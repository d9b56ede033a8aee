// Stand-in for the PSPDFKit SDK's native binding enum com.pspdfkit.internal.jni.NativeDigitalSignatureType.
package com.pspdfkit.internal.jni;

public enum NativeDigitalSignatureType { BASIC, CADES }
