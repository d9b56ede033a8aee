// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeSnapPointType
// (the kinds of page points that measurement snapping can snap to).
package com.pspdfkit.internal.jni;

public enum NativeSnapPointType {
    END_POINT,
    MID_POINT,
    INTERSECTION,
    ON_PATH
}
