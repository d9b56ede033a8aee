// Stand-in for the PDF SDK's native processor error kinds (com.pspdfkit.internal.jni.NativeProcessorErrorType).
package com.pspdfkit.internal.jni;

public enum NativeProcessorErrorType { CANCELLED, IO_ERROR, INVALID_INPUT, UNKNOWN }
