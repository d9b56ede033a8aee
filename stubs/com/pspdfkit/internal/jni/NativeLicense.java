// Stand-in for the PSPDFKit SDK's native licence binding com.pspdfkit.internal.jni.NativeLicense.
// No licence is ever loaded in this build (PSPDFKit.initialize refuses every key), so the licence
// unlocks no feature and describes itself as empty.
package com.pspdfkit.internal.jni;

import java.util.EnumSet;

public final class NativeLicense {
    private static final NativeLicense NONE = new NativeLicense();

    private NativeLicense() {}

    public static NativeLicense license() { return NONE; }

    /** The licence as JSON: there is none. */
    public static String rawJsonString() { return "{}"; }

    /** True only if every feature is licensed: never, without a licence. */
    public boolean supportsFeatures(EnumSet<NativeLicenseFeatures> features) { return false; }

    public NativeSignatureFeatureAvailability signatureFeatureAvailability() {
        return NativeSignatureFeatureAvailability.NONE;
    }
}
