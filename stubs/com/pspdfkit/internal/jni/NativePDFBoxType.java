// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativePDFBoxType (the
// engine's names of a page's boxes).
package com.pspdfkit.internal.jni;

public enum NativePDFBoxType {
    MEDIA_BOX,
    CROP_BOX,
    BLEED_BOX,
    TRIM_BOX,
    ART_BOX
}
