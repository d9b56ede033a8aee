// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeAnnotationReviewSummary (the
// engine's summary of who set which review state on an annotation).
package com.pspdfkit.internal.jni;

import java.util.HashMap;
import java.util.List;

public final class NativeAnnotationReviewSummary {
    final HashMap<String, List<String>> mReviewNames;
    final String mCurrentUserState;

    public NativeAnnotationReviewSummary(HashMap<String, List<String>> reviewNames, String currentUserState) {
        this.mReviewNames = reviewNames;
        this.mCurrentUserState = currentUserState;
    }

    public HashMap<String, List<String>> getReviewNames() { return mReviewNames; }
    public String getCurrentUserState() { return mCurrentUserState; }
}
