// Stand-in for the PSPDFKit SDK's native binding enum
// com.pspdfkit.internal.jni.NativeSignatureFeatureAvailability.
package com.pspdfkit.internal.jni;

public enum NativeSignatureFeatureAvailability { NONE, LEGACYSIGNATURES, ELECTRONICSIGNATURES }
