// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeAnnotationPager (reads a list
// of the engine's annotations page by page).
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public abstract class NativeAnnotationPager {
    public abstract int size();

    /** [count] annotations from [offset] on. */
    public abstract ArrayList<NativeAnnotation> get(int offset, int count);
}
