// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeAnnotationStateChange (one
// entry of an annotation's review history in the engine: who set which state).
package com.pspdfkit.internal.jni;

public final class NativeAnnotationStateChange {
    final String mAuthor;
    final String mState;

    public NativeAnnotationStateChange(String author, String state) {
        this.mAuthor = author;
        this.mState = state;
    }

    public String getAuthor() { return mAuthor; }
    public String getState() { return mState; }
}
