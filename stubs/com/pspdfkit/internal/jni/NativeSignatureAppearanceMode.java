// Stand-in for the PSPDFKit SDK's native binding enum com.pspdfkit.internal.jni.NativeSignatureAppearanceMode.
package com.pspdfkit.internal.jni;

public enum NativeSignatureAppearanceMode { SIGNATURE_AND_DESCRIPTION, SIGNATURE_ONLY, DESCRIPTION_ONLY }
