// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeJSValue (a value a
// document script produced).
package com.pspdfkit.internal.jni;

public final class NativeJSValue {
    final String mStringValue;

    public NativeJSValue(String stringValue) { this.mStringValue = stringValue; }

    public String getStringValue() { return mStringValue; }
}
