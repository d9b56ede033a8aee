// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeSignatureBiometricProperties
// (a signature's biometric data as the engine stores it): no member is called by the project's files.
package com.pspdfkit.internal.jni;

public abstract class NativeSignatureBiometricProperties { }
