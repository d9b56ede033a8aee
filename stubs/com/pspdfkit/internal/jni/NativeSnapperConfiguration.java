// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeSnapperConfiguration
// (how far, in PDF points, a point snaps and to which kinds of page points).
package com.pspdfkit.internal.jni;

import com.pspdfkit.utils.Size;
import java.util.EnumSet;

public final class NativeSnapperConfiguration {
    private final Size threshold;
    private final EnumSet<NativeSnapPointType> snapPointTypes;

    public NativeSnapperConfiguration(Size threshold, EnumSet<NativeSnapPointType> snapPointTypes) {
        this.threshold = threshold;
        this.snapPointTypes = snapPointTypes;
    }

    public Size getThreshold() {
        return threshold;
    }

    public EnumSet<NativeSnapPointType> getSnapPointTypes() {
        return snapPointTypes;
    }
}
