// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeJSEvent (a form script
// event: whether the script accepted the change).
package com.pspdfkit.internal.jni;

public final class NativeJSEvent {
    final boolean mRc;

    public NativeJSEvent(boolean rc) { this.mRc = rc; }

    public boolean getRc() { return mRc; }
}
