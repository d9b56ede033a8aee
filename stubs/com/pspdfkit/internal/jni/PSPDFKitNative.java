// Stand-in for the PSPDFKit SDK's native entry point com.pspdfkit.internal.jni.PSPDFKitNative (facts the
// engine reports about the device).
package com.pspdfkit.internal.jni;

public final class PSPDFKitNative {
    private PSPDFKitNative() {}

    public static int getNumberOfCPUCores() { return Runtime.getRuntime().availableProcessors(); }
}
