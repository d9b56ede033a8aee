// Stand-in for the PSPDFKit SDK's native enum com.pspdfkit.internal.jni.NativeUnitTo (the real-world
// unit a measurement is calibrated to).
package com.pspdfkit.internal.jni;

public enum NativeUnitTo {
    INCH, MM, CM, PT, FT, M, YD, KM, MI
}
