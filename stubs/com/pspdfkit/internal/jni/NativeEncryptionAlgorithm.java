// Stand-in for the PDF SDK's native encryption algorithm choice (com.pspdfkit.internal.jni.NativeEncryptionAlgorithm).
package com.pspdfkit.internal.jni;

public enum NativeEncryptionAlgorithm { RC4, AES }
